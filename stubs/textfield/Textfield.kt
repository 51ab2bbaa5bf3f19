// Stands in for Compose foundation's legacy text field state, handle state, key matching and menu labels.
package textfield

import android.view.KeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController

enum class HandleState { None, Selection, Cursor }

/** The text layout: the character offset at a packed position. */
fun interface LayoutResult {
    fun offsetForPosition(position: Long): Int
}

class TextFieldState(@JvmField val keyboardController: SoftwareKeyboardController?) {
    @JvmField var handle = HandleState.None
    @JvmField var layout: LayoutResult? = null

    fun handleState(): HandleState = handle
    fun layoutResult(): LayoutResult? = layout
}

object KeyMatching {
    @JvmStatic fun matches(keyCode: Int, event: KeyEvent): Boolean = event.keyCode == keyCode
}

/** 1 cut, 2 copy, 3 paste, 4 select all: the Android string resource of the label. */
class MenuLabel(@JvmField val kind: Int) {
    val resId: Int
        get() = when (kind) {
            1 -> android.R.string.cut
            2 -> android.R.string.copy
            3 -> android.R.string.paste
            else -> android.R.string.selectAll
        }
}
