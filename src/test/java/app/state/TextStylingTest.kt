/*
 * Checks the text span and paint helpers by applying them to real TextPaint objects and reading
 * the platform fields back. Sizes and offsets are Longs holding two float bit patterns, with the
 * first value in the high 32 bits and the second in the low 32. The shared brush ignores the size
 * and returns a new gradient on every call, so an identity check can tell whether a shader was
 * rebuilt.
 */
package app.state

import android.graphics.BlendMode
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import drawing.DrawStyle
import drawing.FillStyle
import drawing.StrokeStyle
import i1.Size
import j1.ShaderBrush
import j1.Shadow
import j1.SolidColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import text.gradient.GradientTextStyle
import text.gradient.StrokeTextStyle

@RunWith(RobolectricTestRunner::class)
class TextStylingTest {
    private val size100x20 = (100f.toBits().toLong() shl 32) or 20f.toBits().toLong()
    private val brush = object : ShaderBrush() {
        override fun b(size: Long): Shader = LinearGradient(0f, 0f, 100f, 0f, 0xFF000000.toInt(), -1, Shader.TileMode.CLAMP)
    }

    @Test
    fun strokeTextStyleSetsStrokeOrFill() {
        val paint = TextPaint()
        // join 1 round, 2 bevel, else miter; cap 1 round, 2 square, else butt.
        for ((code, join, cap) in listOf(Triple(1, Paint.Join.ROUND, Paint.Cap.ROUND), Triple(2, Paint.Join.BEVEL, Paint.Cap.SQUARE), Triple(7, Paint.Join.MITER, Paint.Cap.BUTT))) {
            // The same paint is reused across iterations, so each case must overwrite all four
            // fields rather than inherit them from the previous one.
            StrokeTextStyle(StrokeStyle(width = 4f, cap = code, join = code)).updateDrawState(paint)
            assertEquals(listOf(Paint.Style.STROKE, 4f, join, cap), listOf(paint.style, paint.strokeWidth, paint.strokeJoin, paint.strokeCap))
        }
        // Fill changes only the style; other draw styles throw.
        paint.strokeWidth = 5f
        // The width of 5 set just before lets the next check show that FillStyle leaves the stroke
        // width untouched.
        StrokeTextStyle(FillStyle).updateDrawState(paint)
        assertEquals(listOf(Paint.Style.FILL, 5f), listOf(paint.style, paint.strokeWidth))
        val failure = runCatching { StrokeTextStyle(object : DrawStyle() {}).updateDrawState(paint) }.exceptionOrNull()
        assertTrue(failure is NoWhenBranchMatchedException)
    }

    @Test
    fun gradientTextStyleSetsShaderForRealSize() {
        val span = GradientTextStyle(brush, 0.5f)
        val paint = TextPaint()
        span.updateDrawState(paint)
        assertNull(paint.shader)
        // Alpha is applied even without a shader: half opacity is read back as 128.
        assertEquals(128, paint.alpha)
        // Once a 100×20 size is stored, the brush produces its gradient. Storing a zero size
        // afterwards clears the shader instead of keeping the old one.
        span.sizeState.value = Size(size100x20)
        span.updateDrawState(paint)
        assertTrue(paint.shader is LinearGradient)
        span.sizeState.value = Size(0L)
        span.updateDrawState(paint)
        assertNull(paint.shader)
    }

    @Test
    fun styledTextPaintSetters() {
        val paint = StyledTextPaint(0)
        paint.setDrawStyle(StrokeStyle(width = 6f, cap = 1, join = 2))
        assertEquals(listOf(Paint.Style.STROKE, 6f, Paint.Join.BEVEL, Paint.Cap.ROUND), listOf(paint.style, paint.strokeWidth, paint.strokeJoin, paint.strokeCap))
        // A null draw style changes nothing, so the stroke setting from the previous call remains.
        paint.setDrawStyle(null)
        assertEquals(Paint.Style.STROKE, paint.style)

        // A shader brush sets the shader and alpha; a solid color then replaces it; 16 leaves the color.
        paint.setBrush(brush, size100x20, 0.5f)
        val shader = paint.shader
        assertEquals(128, paint.alpha)
        paint.setBrush(brush, size100x20, 1f)
        // The brush makes a fresh gradient on every call, so getting the same instance back means
        // the shader was kept for an unchanged brush and size, even though the alpha changed.
        assertSame(shader, paint.shader)
        paint.setBrush(SolidColor(j1.g0_2.d(0xFF112233)), 0L, 1f)
        assertNull(paint.shader)
        paint.setColorValue(16L)
        assertEquals(0xFF112233.toInt(), paint.color)

        // The two checks show decoration is a bit mask: 3 turns on both underline and
        // strike-through, while 2 turns on only strike-through.
        paint.setTextDecoration(v2.TextDecoration(3))
        assertTrue(paint.isUnderlineText && paint.isStrikeThruText)
        paint.setTextDecoration(v2.TextDecoration(2))
        assertTrue(!paint.isUnderlineText && paint.isStrikeThruText)

        // A zero blur becomes the smallest positive radius so the shadow stays.
        paint.setShadow(Shadow(j1.g0_2.d(0xFF000000), (2f.toBits().toLong() shl 32) or 3f.toBits().toLong(), 0f))
        val shadowed = Shadows.shadowOf(paint)
        // The offset Long unpacks to dx 2 from its high half and dy 3 from its low half.
        assertEquals(listOf(Float.MIN_VALUE, 2f, 3f), listOf(shadowed.shadowRadius, shadowed.shadowDx, shadowed.shadowDy))

        paint.setBlendMode(24)
        assertEquals(BlendMode.MULTIPLY, (paint as Paint).blendMode)
    }
}
