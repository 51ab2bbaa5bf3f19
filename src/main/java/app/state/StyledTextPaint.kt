package app.state

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import i1.Size
import j1.AndroidPaintWrapper
import j1.Brush
import j1.Color2
import j1.ShaderBrush
import j1.Shadow
import j1.SolidColor
import j1.g0_2
import drawing.DrawStyle
import drawing.FillStyle
import drawing.StrokeStyle
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import v2.TextDecoration

/**
 * Caches the last decoration, draw style, color, brush, shadow and blend mode. Each setter touches
 * the underlying Paint only when the value differs from the cached one, setBrush excepted.
 */
class StyledTextPaint(flags: Int) : TextPaint(flags) {
    @JvmField
    var textDecoration: TextDecoration? = null

    @JvmField
    var drawStyle: DrawStyle? = null

    @JvmField
    var paintDelegate: AndroidPaintWrapper? = null

    fun setDrawStyle(drawStyle: DrawStyle?) {
        // A null draw style is ignored and the previous style stays applied.
        if (drawStyle != null && this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle
            if (drawStyle == FillStyle) {
                style = Paint.Style.FILL
            } else if (drawStyle is StrokeStyle) {
                getPaintDelegate().m(1)
                getPaintDelegate().l(drawStyle.width)
                (getPaintDelegate().b as Paint).strokeMiter = drawStyle.miter
                getPaintDelegate().k(drawStyle.join)
                getPaintDelegate().j(drawStyle.cap)
                (getPaintDelegate().b as Paint).pathEffect = null
            } else {
                // Any draw style other than the fill singleton or a stroke throws.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    @JvmField
    var colorValue: Color2? = null

    @JvmField
    var shaderState: State<Shader?>? = null

    @JvmField
    var sizeState: Size? = null

    @JvmField
    var brush: Brush? = null

    /**
     * The wrapper is created on first use and stored, so later calls reuse the same instance.
     */
    fun getPaintDelegate(): AndroidPaintWrapper = paintDelegate ?: AndroidPaintWrapper(this).also {
        paintDelegate = it
    }

    fun setColorValue(color: Long) {
        // A new color clears the cached brush, its size and the shader, so a solid color always
        // replaces a shader brush.
        if (colorValue == null || !Color2.c(colorValue?.a!!, color)) {
            // 16L is the sentinel color that leaves the paint color untouched
            if (color != 16L) {
                colorValue = Color2(color)
                this.color = g0_2.u(color)
                shaderState = null
                brush = null
                sizeState = null
                shader = null
            }
        }
    }

    fun setBrush(brush: Brush?, size: Long, alpha: Float) {
        if (brush == null) {
            shaderState = null
            this.brush = null
            sizeState = null
            shader = null
        } else if (brush is SolidColor) {
            setColorValue(o7.b_2.G(alpha, brush.a))
        } else if (brush is ShaderBrush) {
            // The shader state is rebuilt only when the brush differs or the size differs from the
            // cached size. The same brush at the same size reuses it.
            if (this.brush != brush || !(sizeState?.let { Size.a(it.a, size) } ?: false)) {
                // the shader is only rebuilt for a real size, not for the sentinel value
                if (size != 9205357640488583168L) {
                    this.brush = brush
                    sizeState = Size(size)
                    shaderState = derivedStateOf(ShaderBrushLambda(brush, size))
                }
            }
            // This runs even when the size was the sentinel, so the previously built shader, or
            // null, stays on the paint.
            getPaintDelegate().i(shaderState?.value)
            // With the cached color cleared, the next solid color is applied even if it equals the
            // last one.
            colorValue = null
            TextPaintAlpha.setPaintAlpha(this, alpha)
        } else {
            // Brush types other than solid color and shader brush throw.
            throw NoWhenBranchMatchedException()
        }
    }

    fun setTextDecoration(decoration: TextDecoration?) {
        if (decoration != null && textDecoration != decoration) {
            textDecoration = decoration
            // Bit 1 means underline and bit 2 means strike-through. A value of 3 turns on both.
            isUnderlineText = (decoration.a or 1) == decoration.a
            isStrikeThruText = (decoration.a or 2) == decoration.a
        }
    }

    @JvmField
    var shadow: Shadow? = null

    fun setShadow(shadow: Shadow?) {
        if (shadow != null && this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == Shadow.d) {
                clearShadowLayer()
            } else {
                // A zero blur radius becomes the smallest positive float, because setShadowLayer
                // with radius 0 removes the shadow. The offset packs x float bits in the high 32
                // bits and y in the low 32 bits.
                setShadowLayer(
                        shadow.c.takeIf { it != 0f } ?: Float.MIN_VALUE,
                        java.lang.Float.intBitsToFloat((shadow.b shr 32).toInt()),
                        java.lang.Float.intBitsToFloat((shadow.b and (0xffffffffL)).toInt()),
                        g0_2.u(shadow.a)
                )
            }
        }
    }

    @JvmField
    var blendMode: Int = 0

    fun setBlendMode(value: Int) {
        // An equal value returns early and skips the wrapper call.
        if (value == blendMode) {
            return
        }
        getPaintDelegate().e(value)
        blendMode = value
    }
}
