/*
 * Row content for two buttons, chosen by index. Index 0 shows a progress spinner while
 * enabledState is true and the "BIND DEVICE" label otherwise. Any other index shows a green label
 * that switches between two captions on the same state. The state is read during composition, so a
 * change to it recomposes the content.
 */
package app.pairing2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class BindDeviceButton(private val enabledState: MutableState<Boolean>, private val index: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        button: RowScope,
        loading: Composer,
        flags: Int
    ) = q0.r(loading).c {
        when (index) {
            0 -> {
                // Skips only when the 16 bit is set, the 1 bit is clear and the composer allows
                // skipping: flags 16 gives 16 and may skip, while flags 17 gives 17 and always
                // redraws.
                if ((flags and 17) == 16 && loading.skipping) {
                    loading.skipToGroupEnd()
                } else if (enabledState.value) {
                    // The spinner and the label use separate replace-group keys, which keeps their
                    // slots apart when the state flips between them.
                    loading.startReplaceGroup(307608582)
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.Black
                    )
                    loading.endReplaceGroup()
                } else {
                    loading.startReplaceGroup(-1514094445)
                    Text(
                        text = "BIND DEVICE",
                        color = Color.Black,
                        fontWeight = FontWeight.Bold
                    )
                    loading.endReplaceGroup()
                }
            }

            else -> {
                // Same skip rule as index 0. No replace groups are needed here because both
                // captions come from the same Text call.
                if ((flags and 17) == 16 && loading.skipping) {
                    loading.skipToGroupEnd()
                } else {
                    Text(
                        text = if (enabledState.value) "Use Camera Instead" else "Enter Code Manually",
                        color = Color(0xFF00C853),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
