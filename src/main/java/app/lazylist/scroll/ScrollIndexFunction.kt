/*
 * Two lookups bound to a LazyListSemanticsNode: kind 0 maps a key to its item index, and kind 1
 * checks an index and starts a scroll to it. Both fetch a fresh item provider from scrollState on
 * every call.
 */
package app.lazylist.scroll

import kotlin.jvm.internal.Lambda

class ScrollIndexFunction(
    val state: LazyListSemanticsNode,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = state
                val itemProvider = owner.scrollState.invoke() as b0.k_2
                val itemCount = itemProvider.c()
                var found = -1
                // This is a linear scan that returns the first match. With keys [a, b, b], p1 = b
                // gives 1, and a missing key gives -1.
                for (index in 0 until itemCount) {
                    if (itemProvider.d(index) == p1) {
                        found = index
                        break
                    }
                }
                return found
            }

            else -> {
                val index = (p1 as Number).toInt()
                val owner = state
                val itemProvider = owner.scrollState.invoke() as b0.k_2
                // An index equal to the item count is rejected too: with 5 items, indices 0 to 4
                // pass and 5 throws.
                if (index < 0 || index >= itemProvider.c()) {
                    throw IllegalArgumentException(
                        "Can't scroll to index $index, it is out of bounds [0, ${itemProvider.c()})"
                    )
                }

                // A new ScrollToIndexContinuation is handed to c7.g0_2.x with owner.w0(), and true
                // is returned once that call returns.
                c7.g0_2.x(
                    owner.w0(),
                    null,
                    ScrollToIndexContinuation(owner, index, null),
                    3
                )
                return true
            }
        }
    }
}
