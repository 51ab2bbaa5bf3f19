/*
 * Checks the four placements OffsetLambda makes of a 30 by 10 item in a 200 wide right-to-left
 * scope.
 */
package app.callbacks

import androidx.compose.ui.unit.LayoutDirection
import layout.MeasuredItem
import layout.PlacementScope
import org.junit.Assert.assertEquals
import org.junit.Test
import unit.Offsets

class OffsetLambdaTest {
    @Test
    fun placesAtOffsetNegatedCentredAndRelative() {
        val item = MeasuredItem(30, 10)
        // The four placements are at the offset, at the offset negated, centred in 100 by 40
        // ((100-30)/2, (40-10)/2 = 35, 15), and mirrored for right to left (200-30-5 = 165).
        val placed = listOf(OffsetLambda(item, 5, 7, 0), OffsetLambda(item, 5, 7, 1), OffsetLambda(100, item, 40), OffsetLambda(item, 5, 7, 3))
            .map { it.invoke(PlacementScope(200, LayoutDirection.Rtl)); item.position }
        assertEquals(listOf(Offsets.pack(5, 7), Offsets.pack(-5, -7), Offsets.pack(35, 15), Offsets.pack(165, 7)), placed)
    }
}
