// Stands in for Compose UI's modifier node internals: the content draw scope as the decompiled code
// reads it (the real ContentDrawScope, with toPx(dp) and its canvas as canvasScope) and weak node entries.
package node

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import canvas.DrawCanvas
import canvas.DrawContext
import drawing.DrawScope
import java.lang.ref.WeakReference

typealias DrawContentScope = ContentDrawScope

fun Density.toPx(dp: Dp): Float = dp.toPx()

/** The scope's Android canvas and packed size. */
val ContentDrawScope.canvasScope: DrawScope
    get() = DrawScope(DrawContext(DrawCanvas(drawContext.canvas.nativeCanvas), size.packedValue))

class WeakEntry(referent: Any?) : WeakReference<Any?>(referent)
