/*
 * Row content for two step buttons: index 0 reads "NEXT STEP" and any other index reads "FINISH
 * SETUP", both in bold 16sp black. enabled is fixed at construction, so a changed flag needs a new
 * instance.
 */
package app.pairing2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class SetupButton(private val enabled: Boolean, private val index: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        button: RowScope,
        loading: Composer,
        flags: Int
    ) = q0.r(loading).c {
        when (index) {
            0 -> {
                if ((flags and 17) == 16 && loading.skipping) {
                    loading.skipToGroupEnd()
                } else {
                    // A disabled button keeps black text at half opacity (alpha 0.5) rather than
                    // changing its hue.
                    val textColor = if (enabled) Color.Black else Color.Black.copy(alpha = 0.5f)
                    Text(
                        text = "NEXT STEP",
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            else -> {
                // Same skip mask as index 0: flags 16 may skip, while flags 17 always emits.
                if ((flags and 17) == 16 && loading.skipping) {
                    loading.skipToGroupEnd()
                } else {
                    val textColor = if (enabled) Color.Black else Color.Black.copy(alpha = 0.5f)
                    Text(
                        text = "FINISH SETUP",
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
