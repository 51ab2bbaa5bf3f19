// Stands in for Compose's draw styles (Fill and Stroke, cap and join as plain ints) under the decompiled names.
package drawing

abstract class DrawStyle

object FillStyle : DrawStyle()

/** cap: 0 butt, 1 round, 2 square; join: 0 miter, 1 round, 2 bevel. */
data class StrokeStyle(
    val width: Float = 0f,
    val miter: Float = 4f,
    val cap: Int = 0,
    val join: Int = 0
) : DrawStyle()

/** A draw scope over a canvas.DrawContext; size() is its packed Compose Size. */
class DrawScope(@JvmField val drawContext: canvas.DrawContext) {
    fun size(): Long = drawContext.size()
}
