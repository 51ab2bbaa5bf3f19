// Stands in for Compose UI's draw context and canvas (handing on to android.graphics.Canvas).
package canvas

import android.graphics.Canvas
import shared.SharedHolder

/** op: 0 clips the rectangle out (Compose's ClipOp.Difference), 1 intersects. */
class DrawCanvas(@JvmField val canvas: Canvas) {
    fun save() = canvas.save()
    fun restore() = canvas.restore()
    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
        if (op == 0) canvas.clipOutRect(left, top, right, bottom) else canvas.clipRect(left, top, right, bottom)
    }
}

/** The canvas and size (a packed Compose Size) being drawn; delegate holds the context that draw calls go to. */
class DrawContext(private var drawCanvas: DrawCanvas, private var size: Long) {
    @JvmField val delegate: Any = SharedHolder(this)
    fun canvas(): DrawCanvas = drawCanvas
    fun size(): Long = size
    fun setSize(size: Long) {
        this.size = size
    }
}
