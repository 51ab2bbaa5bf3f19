/*
 * Places a measured item through a PlacementScope according to kind. Kind 0 places it at the given
 * offset, kind 1 at the negated offset, and kind 2 centers it in a width by height box. Any other
 * kind places it with placeRelative. The secondary constructor builds the centering variant.
 */
package app.callbacks

import kotlin.jvm.internal.Lambda
import layout.MeasuredItem
import layout.PlacementScope
import kotlin.math.roundToInt

class OffsetLambda(val measureInfo: MeasuredItem, val width: Int, val height: Int, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    constructor(width: Int, measureInfo: MeasuredItem, height: Int) : this(measureInfo, width, height, 2)

    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val placement = receiver as PlacementScope
                PlacementScope.place(placement, measureInfo, width, height)
                return Unit
            }
            1 -> {
                val owner = receiver as PlacementScope
                PlacementScope.place(owner, measureInfo, -width, -height)
                return Unit
            }
            2 -> {
                val placement = receiver as PlacementScope
                val item = measureInfo
                // Centering halves the leftover space and rounds it. Example: a 30x20 item in a
                // 100x50 box is placed at (35, 15). When the item is larger than the box, the
                // offset is negative.
                PlacementScope.place(placement, item, ((width - item.width) / 2.0f).roundToInt(), ((height - item.height) / 2.0f).roundToInt())
                return Unit
            }
            else -> {
                val placement = receiver as PlacementScope
                PlacementScope.placeRelative(placement, measureInfo, width, height)
                return Unit
            }
        }
    }
}
