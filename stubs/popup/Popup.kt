// Stands in for Compose UI's PopupLayout (the popup window's layout params, placed by a position provider).
package popup

import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class PopupLayout(
    @JvmField val anchorBounds: IntRect,
    val windowSize: IntSize,
    val popupContentSize: IntSize,
    @JvmField val layoutDirection: LayoutDirection
) {
    @JvmField val params = WindowManager.LayoutParams()
    @JvmField var provider: PopupPositionProvider? = null

    fun setPositionProvider(provider: PopupPositionProvider) {
        this.provider = provider
    }

    /** Moves the popup to the position the provider calculates. */
    fun updatePosition() {
        val position = provider?.calculatePosition(anchorBounds, windowSize, layoutDirection, popupContentSize) ?: return
        params.x = position.x
        params.y = position.y
    }
}

class PopupDisposeResult : DisposableEffectResult {
    override fun dispose() {}
}
