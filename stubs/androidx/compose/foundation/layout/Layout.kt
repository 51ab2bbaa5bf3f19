// Stands in for foundation-layout's modifiers under their decompiled names (b_2: padding,
// c_2: size, width, height, fillMaxWidth, fillMaxSize), handing on to the real ones.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object b_2 {
    /** padding(values). */
    @JvmStatic fun d(modifier: Modifier, values: PaddingValues?): Modifier = modifier.padding(values!!)
    /** padding(horizontal, vertical); mask bit 0 and 1 mark the defaults (0). */
    @JvmStatic fun g(modifier: Modifier?, horizontal: Float, vertical: Float, mask: Int): Modifier =
        (modifier ?: Modifier).padding(Dp(if (mask and 1 != 0) 0f else horizontal), Dp(if (mask and 2 != 0) 0f else vertical))
    /** width(IntrinsicSize.Max). */
    @JvmStatic fun i(modifier: Modifier): Modifier = modifier.width(IntrinsicSize.Max)
    /** padding(all). */
    @JvmStatic fun e(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))
}

object c_2 {
    /** defaultMinSize(minWidth, minHeight). */
    @JvmStatic fun a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier = modifier.defaultMinSize(Dp(minWidth), Dp(minHeight))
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
