// Stands in for Compose UI graphics values under decompiled names: packed colors (q, Color2, g0_2),
// the rectangle shape and SolidColor (m0_2).
package j1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

private fun p(c: Color) = c.value.toLong()

/** Color's constants as packed longs, and copy(alpha). */
object q {
    @JvmField val b: Long = p(Color.Black)
    @JvmField val c: Long = p(Color.DarkGray)
    @JvmField val d: Long = p(Color.Gray)
    @JvmField val f: Long = p(Color.White)
    @JvmField val g: Long = p(Color.Red)
    @JvmField val j: Long = p(Color.Transparent)

    /** The color with the given alpha. */
    @JvmStatic fun b(alpha: Float, color: Long): Long = p(Color(color.toULong()).copy(alpha = alpha))
}

/** A boxed packed color (a); the companion holds q's constants and c, the packed equality. */
class Color2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is Color2 && other.a == a
    override fun hashCode() = a.hashCode()

    companion object {
        @JvmField val d: Long = q.d
        @JvmField val f: Long = q.f
        @JvmStatic fun c(first: Long, second: Long): Boolean = first == second
    }
}

object g0_2 {
    /** RectangleShape. */
    @JvmField val a: Shape = RectangleShape
    /** Color(argb) packed. */
    @JvmStatic fun d(argb: Long): Long = p(Color(argb))
    /** toArgb of a packed color. */
    @JvmStatic fun u(color: Long): Int = Color(color.toULong()).toArgb()
}

/** A solid color brush. */
class SolidColor(@JvmField val a: Long) : Brush() {
    val brush get() = androidx.compose.ui.graphics.SolidColor(Color(a.toULong()))
}

typealias m0_2 = SolidColor


/** A brush: a solid color or a shader brush. */
abstract class Brush

/** A brush drawing with a shader; b(size) creates the shader for a packed size. */
abstract class ShaderBrush : Brush() {
    abstract fun b(size: Long): android.graphics.Shader
}

/** A text shadow: color a, packed offset b, blur radius c; d is no shadow. */
class Shadow(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Float) {
    override fun equals(other: Any?) = other is Shadow && other.a == a && other.b == b && other.c == c
    override fun hashCode() = (a.hashCode() * 31 + b.hashCode()) * 31 + c.hashCode()

    companion object {
        @JvmField val d = Shadow(p(Color.Black), 0L, 0f)
    }
}

/** Compose's paint over an Android paint (b): m style (1 stroke), l stroke width, k join, j cap, i shader, e blend mode. */
class AndroidPaintWrapper(@JvmField val b: Any) {
    private val paint get() = b as android.graphics.Paint
    fun m(style: Int) { paint.style = if (style == 1) android.graphics.Paint.Style.STROKE else android.graphics.Paint.Style.FILL }
    fun l(width: Float) { paint.strokeWidth = width }
    fun k(join: Int) { paint.strokeJoin = when (join) { 1 -> android.graphics.Paint.Join.ROUND; 2 -> android.graphics.Paint.Join.BEVEL; else -> android.graphics.Paint.Join.MITER } }
    fun j(cap: Int) { paint.strokeCap = when (cap) { 1 -> android.graphics.Paint.Cap.ROUND; 2 -> android.graphics.Paint.Cap.SQUARE; else -> android.graphics.Paint.Cap.BUTT } }
    fun i(shader: android.graphics.Shader?) { paint.shader = shader }
    /** Compose's blend modes share android.graphics.BlendMode's order. */
    fun e(mode: Int) { paint.blendMode = android.graphics.BlendMode.values()[mode] }
}

/**
 * A graphics layer scope as the decompiled code sets it, handing on to the real one: q_2.b() is the
 * density, d the shadow elevation, j the camera distance, k the shape, e clip.
 */
class h0_2(@JvmField val scope: androidx.compose.ui.graphics.GraphicsLayerScope) {
    @JvmField val q_2 = DensityHolder(scope)

    fun d(value: Float) { scope.shadowElevation = value }
    fun j(value: Float) { scope.cameraDistance = value }
    fun k(shape: Shape) { scope.shape = shape }
    fun e(clip: Boolean) { scope.clip = clip }

    class DensityHolder(private val scope: androidx.compose.ui.graphics.GraphicsLayerScope) {
        fun b(): Float = scope.density
    }
}
