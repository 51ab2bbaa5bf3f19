/*
 * Supplies scroll measurements chosen by kind. Kind 0 gives the viewport length along the list's
 * axis minus an offset. Kinds 1 and 2 build the current and upper positions of the node's
 * scroll-axis range from the two int states in active.d.
 */
package app.lazylist.scroll

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.gestures.Orientation

class ScrollOffsetProvider(
    val state: LazyListSemanticsNode,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val owner = state
                val active = owner.scrollByIndexAction.a
                // The packed viewport size keeps the width in the high 32 bits and the height in the low 32 bits.
                val viewportEnd = if (active.g().n == Orientation.Vertical) {
                    val size = active.g().q
                    l3.i0_2.i(size.getWidth(), size.getHeight()) and 0xFFFFFFFFL
                } else {
                    val size = active.g().q
                    l3.i0_2.i(size.getWidth(), size.getHeight()) shr 32
                }
                val viewportSize = viewportEnd.toInt()
                val current = owner.scrollByIndexAction.a
                // offsetSize is g().o minus g().k. For example, k = 10 and o = 30 give 20, so a
                // 1920 viewport returns 1900.0.
                val offsetSize = -current.g().k + current.g().o
                return (viewportSize - offsetSize).toFloat()
            }

            1 -> {
                val active = state.scrollByIndexAction.a
                val firstIndex = (active.d.b as MutableIntState).intValue
                val firstOffset = (active.d.c as MutableIntState).intValue
                // Each index counts as 500 units plus the offset, so index 3 at offset 40 gives
                // 1540.0.
                return (500 * firstIndex + firstOffset).toFloat()
            }

            else -> {
                val active = state.scrollByIndexAction.a
                val firstIndex = (active.d.b as MutableIntState).intValue
                val firstOffset = (active.d.c as MutableIntState).intValue
                val base = (500 * firstIndex + firstOffset).toFloat()
                // The upper bound adds 100 only while active.c() is true. At index 3 and offset 40
                // it is 1640.0 in that case, and 1540.0 otherwise.
                val remaining = if (active.c()) 100.0f else 0.0f
                return base + remaining
            }
        }
    }
}
