package app.callbacks

import kotlin.jvm.internal.Lambda

/** Reports each value it is called with to block. */
class ReportLambda(val block: Function1<Any?, Unit>) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = block.invoke(p1)
}
