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
import org.junit.Assert.assertNotNull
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
        StrokeTextStyle(StrokeStyle(width = 4f, miter = 3f, cap = 1, join = 2)).updateDrawState(paint)
        assertEquals(Paint.Style.STROKE, paint.style)
        assertEquals(4f, paint.strokeWidth)
        assertEquals(Paint.Join.BEVEL, paint.strokeJoin)
        assertEquals(Paint.Cap.ROUND, paint.strokeCap)
        StrokeTextStyle(StrokeStyle(width = 2f, cap = 2, join = 1)).updateDrawState(paint)
        assertEquals(Paint.Join.ROUND, paint.strokeJoin)
        assertEquals(Paint.Cap.SQUARE, paint.strokeCap)
        StrokeTextStyle(StrokeStyle(join = 7, cap = 9)).updateDrawState(paint)
        assertEquals(Paint.Join.MITER, paint.strokeJoin)
        assertEquals(Paint.Cap.BUTT, paint.strokeCap)
        // Fill changes only the style.
        paint.strokeWidth = 5f
        StrokeTextStyle(FillStyle).updateDrawState(paint)
        assertEquals(Paint.Style.FILL, paint.style)
        assertEquals(5f, paint.strokeWidth)
        val failure = runCatching { StrokeTextStyle(object : DrawStyle() {}).updateDrawState(paint) }.exceptionOrNull()
        assertTrue(failure is NoWhenBranchMatchedException)
    }

    @Test
    fun gradientTextStyleSetsShaderForRealSize() {
        val span = GradientTextStyle(brush, 0.5f)
        val paint = TextPaint()
        span.updateDrawState(paint)
        assertNull(paint.shader)
        assertEquals(128, paint.alpha)
        span.shaderState.value = Size(size100x20)
        span.updateDrawState(paint)
        assertTrue(paint.shader is LinearGradient)
        span.shaderState.value = Size(0L)
        span.updateDrawState(paint)
        assertNull(paint.shader)
    }

    @Test
    fun styledTextPaintSetters() {
        val paint = StyledTextPaint(0)
        paint.setDrawStyle(StrokeStyle(width = 6f, miter = 2f, cap = 1, join = 1))
        assertEquals(Paint.Style.STROKE, paint.style)
        assertEquals(6f, paint.strokeWidth)
        assertEquals(Paint.Join.ROUND, paint.strokeJoin)
        assertEquals(Paint.Cap.ROUND, paint.strokeCap)
        paint.setDrawStyle(null)
        assertEquals(Paint.Style.STROKE, paint.style)
        paint.setDrawStyle(FillStyle)
        assertEquals(Paint.Style.FILL, paint.style)

        // A shader brush sets the shader and alpha; a solid color then replaces it; 16 leaves the color.
        paint.setBrush(brush, size100x20, 0.5f)
        val shader = paint.shader
        assertNotNull(shader)
        assertEquals(128, paint.alpha)
        paint.setBrush(brush, size100x20, 1f)
        assertSame(shader, paint.shader)
        paint.setBrush(SolidColor(j1.g0_2.d(0xFF112233)), 0L, 1f)
        assertNull(paint.shader)
        assertEquals(0xFF112233.toInt(), paint.color)
        paint.setColorValue(16L)
        assertEquals(0xFF112233.toInt(), paint.color)
        paint.setBrush(brush, 9205357640488583168L, 1f)
        assertNull(paint.shader)

        paint.setTextDecoration(v2.TextDecoration(3))
        assertTrue(paint.isUnderlineText && paint.isStrikeThruText)
        paint.setTextDecoration(v2.TextDecoration(2))
        assertTrue(!paint.isUnderlineText && paint.isStrikeThruText)

        // A zero blur becomes the smallest positive radius so the shadow stays.
        paint.setShadow(Shadow(j1.g0_2.d(0xFF000000), (2f.toBits().toLong() shl 32) or 3f.toBits().toLong(), 0f))
        val shadowed = Shadows.shadowOf(paint)
        assertEquals(Float.MIN_VALUE, shadowed.shadowRadius)
        assertEquals(2f, shadowed.shadowDx)
        assertEquals(3f, shadowed.shadowDy)

        paint.setBlendMode(24)
        assertEquals(BlendMode.MULTIPLY, (paint as Paint).blendMode)
    }
}
