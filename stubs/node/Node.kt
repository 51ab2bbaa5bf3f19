// Stands in for Compose UI's modifier node internals: the content draw scope and weak node entries.
package node

import drawing.DrawScope
import java.lang.ref.WeakReference
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** Draws a node's content (content) on canvasScope; toPx turns dp into px with density. */
class DrawContentScope(
    @JvmField val density: Float,
    @JvmField val layoutDirection: LayoutDirection,
    @JvmField val canvasScope: DrawScope,
    @JvmField val content: () -> Unit
) {
    fun toPx(dp: Dp): Float = dp.value * density
    fun drawContent() = content()
}

class WeakEntry(referent: Any?) : WeakReference<Any?>(referent)
