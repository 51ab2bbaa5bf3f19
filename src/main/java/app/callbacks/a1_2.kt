package app.callbacks

/** ComposableLambdaWrapper names DispatchLambda so. */
typealias a1_2 = DispatchLambda
