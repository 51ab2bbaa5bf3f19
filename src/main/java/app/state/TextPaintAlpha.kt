package app.state

import android.text.TextPaint
import kotlin.math.roundToInt

object TextPaintAlpha {
    /** A NaN alpha leaves the paint's alpha as it is; others are clamped to 0..1. */
    @JvmStatic
    fun setPaintAlpha(paint: TextPaint, alpha: Float) {
        if (!alpha.isNaN()) paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
    }
}
