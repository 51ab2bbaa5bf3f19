// Stands in for Compose UI's graphicsLayer modifier under the decompiled name a_2, handing on to the real one.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    /** graphicsLayer(scaleX, scaleY, alpha, translationX, shape): mask bits 0..3 mark defaulted values. */
    @JvmStatic fun c(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, shape: Shape?, mask: Int): Modifier =
        modifier.graphicsLayer(
            scaleX = if (mask and 1 != 0) 1f else scaleX,
            scaleY = if (mask and 2 != 0) 1f else scaleY,
            alpha = if (mask and 4 != 0) 1f else alpha,
            translationX = if (mask and 8 != 0) 0f else translationX,
            shape = shape ?: RectangleShape
        )
}
