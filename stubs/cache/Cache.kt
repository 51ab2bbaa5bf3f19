// Stands in for Compose UI's CacheDrawScope (draw cache built for a size and layout direction).
package cache

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class CacheParams(private val size: Long, @JvmField val layoutDirection: LayoutDirection) {
    fun size(): Long = size
}

/** What onDraw returns: the block drawing each frame. */
class DrawResult(@JvmField val block: Function1<Any?, Any?>)

class CacheScope(size: Long, layoutDirection: LayoutDirection, override val density: Float) : Density {
    override val fontScale = 1f
    @JvmField val cacheParams = CacheParams(size, layoutDirection)
    @JvmField var drawResult: DrawResult? = null

    fun onDraw(block: Function1<Any?, Any?>): DrawResult = DrawResult(block).also { drawResult = it }
}
