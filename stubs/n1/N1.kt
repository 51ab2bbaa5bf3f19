// Stands in for BitmapPainter under the decompiled name a_2: draws an image at a packed size
// (width in the high 32 bits, height in the low), g is the filter quality.
package n1

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

class a_2(private val image: ImageBitmap, private val packedSize: Long) : Painter() {
    @JvmField var g: Int = 1
    private val srcSize get() = IntSize((packedSize ushr 32).toInt(), packedSize.toInt())

    override val intrinsicSize: Size get() = Size(srcSize.width.toFloat(), srcSize.height.toFloat())

    override fun DrawScope.onDraw() {
        val quality = when (g) { 0 -> FilterQuality.None; 2 -> FilterQuality.Medium; 3 -> FilterQuality.High; else -> FilterQuality.Low }
        drawImage(image, IntOffset.Zero, srcSize, dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
            filterQuality = quality)
    }
}
