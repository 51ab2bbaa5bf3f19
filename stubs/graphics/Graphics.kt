// Stands in for Compose UI's graphics layer modifiers and shape outlines (drawn on an Android canvas).
package graphics

import android.graphics.Paint
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import drawing.DrawScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.LayoutDirection

class LayerModifier(@JvmField val layerBlock: GraphicsLayerScope.() -> Unit)

class LayerNode(@JvmField val layerBlock: GraphicsLayerScope.() -> Unit)

/** A rectangle with rounded corners of radius (0: plain rectangle). */
data class Outline(val left: Float, val top: Float, val right: Float, val bottom: Float, val radius: Float)

/** A rounded-corner shape; cornerRadius in dp. */
class OutlineShape(@JvmField val cornerRadius: Float) {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline(0f, 0f, Size(size).width, Size(size).height, cornerRadius * density.density)
}

object OutlineDrawing {
    /** Fills outline with color (ARGB) on the scope's canvas. */
    @JvmStatic
    fun drawOutline(scope: DrawScope, outline: Outline, color: Int) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        val canvas = scope.drawContext.canvas().canvas
        if (outline.radius > 0f) {
            canvas.drawRoundRect(outline.left, outline.top, outline.right, outline.bottom, outline.radius, outline.radius, paint)
        } else {
            canvas.drawRect(outline.left, outline.top, outline.right, outline.bottom, paint)
        }
    }
}
