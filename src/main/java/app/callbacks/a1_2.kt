package app.callbacks

/** ComposableLambdaWrapper (and the a0.a1_2 callers) name DispatchLambda so. */
typealias a1_2 = DispatchLambda
