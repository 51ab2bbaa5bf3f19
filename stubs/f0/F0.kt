// Stands in for foundation's shapes under the decompiled name e_2 (RoundedCornerShape, CircleShape).
package f0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object e_2 {
    /** CircleShape. */
    @JvmField val a: Shape = CircleShape
    /** RoundedCornerShape(dp). */
    @JvmStatic fun a(radius: Float): Shape = RoundedCornerShape(Dp(radius))
}
