// Stands in for foundation-layout's modifiers under their decompiled names (b_2: padding,
// c_2: size, width, height, fillMaxWidth, fillMaxSize), handing on to the real ones.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object b_2 {
    /** padding(all). */
    @JvmStatic fun e(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))
}

object c_2 {
    /** fillMaxSize(). */
    @JvmField val b: Modifier = Modifier.fillMaxSize()
    /** fillMaxWidth(fraction). */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    /** height(dp). */
    @JvmStatic fun d(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
    /** size(dp). */
    @JvmStatic fun i(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
    /** width(dp). */
    @JvmStatic fun l(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
}
