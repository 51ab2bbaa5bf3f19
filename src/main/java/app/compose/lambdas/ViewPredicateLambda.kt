/*
 * Selects a body by caseIndex in a one-argument function object, using the captured Int value.
 * Cases 0 and else call M0 on a node, case 1 returns whether a View's id equals value, and case 2
 * queues prefetch requests starting at value.
 */
package app.compose.lambdas

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * One-argument lambda shared by several call sites. [caseIndex] selects the body
 * that runs with the captured [value].
 */
class ViewPredicateLambda(
    @JvmField val value: Int,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Fixes caseIndex at 2. The b0.y_2 argument is not stored.
     */
    constructor(source: b0.y_2?, value: Int) : this(value, 2)

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val node = p1 as h1.t_2
                node.M0(value)
            }
            1 -> {
                val view = p1 as View
                view.id == value
            }
            2 -> {
                val scope = p1 as c0.a0_2
                // readObserver is null when a1.y_2.d() returns no snapshot. Both values are passed
                // to a1.y_2.j before the requests are built.
                val snapshot = a1.y_2.d()
                val readObserver = if (snapshot != null) snapshot.e() else null
                a1.y_2.j(snapshot, a1.y_2.g(snapshot), readObserver)
                // Queues a prefetch request for this index and the next one.
                for (offset in 0 until 2) {
                    // With value = 7, the loop targets indices 7 and 8. A request is added only
                    // when state.c is non-null, so no request is queued for either index
                    // otherwise.
                    val index = value + offset
                    val constraints = c0.d0_2.a
                    val state = scope.b
                    val prefetchHandle = state.c
                    if (prefetchHandle != null) {
                        val requests = scope.a
                        val scheduler = state.b
                        requests.add(c0.o0_2(prefetchHandle, index, constraints, scheduler))
                    }
                }
                Unit
            }
            else -> {
                val node = p1 as h1.t_2
                node.M0(value)
            }
        }
    }
}
