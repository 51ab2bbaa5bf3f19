// Stands in for Compose UI's focus owner (moveFocus by FocusDirection value).
package focus

import android.view.View

interface FocusMover

/** Moves focus from the focused view under root: 3 left, 4 right, 5 up, 6 down (Compose's FocusDirection values). */
open class FocusMoverImpl(@JvmField val root: View) : FocusMover {
    open fun moveFocus(direction: Int): Boolean {
        val viewDirection = when (direction) {
            3 -> View.FOCUS_LEFT
            4 -> View.FOCUS_RIGHT
            5 -> View.FOCUS_UP
            6 -> View.FOCUS_DOWN
            else -> return false
        }
        val next = root.findFocus()?.focusSearch(viewDirection) ?: return false
        return next.requestFocus()
    }
}
