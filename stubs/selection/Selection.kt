// Stands in for Compose foundation's text field selection manager and its context menu actions.
package selection

import android.content.ClipData
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.VisualTransformation
import menu.MenuState
import platform.AndroidClipboard
import platform.SelectionAdjustment
import textfield.HandleState
import textfield.TextFieldState

class TextValue(@JvmField val annotated: AnnotatedString, val selection: TextRange)

/** Selection of a text field's value; clipboard is a platform.AndroidClipboard or null. */
class SelectionManager(value: TextValue, @JvmField val state: TextFieldState?, @JvmField val clipboard: Any?) {
    @JvmField val editable = mutableStateOf(true)
    @JvmField var transformation: VisualTransformation = VisualTransformation.None
    @JvmField var focused = false
    private var current = value

    fun value(): TextValue = current
    fun hasFocus(): Boolean = focused

    /** Deselects: collapses the selection (at position, else its end) and sets the handle state. */
    fun updateHandle(position: Long?) {
        val selection = current.selection
        if (!selection.collapsed) {
            val offset = position?.let { state?.layoutResult()?.offsetForPosition(it) } ?: selection.max
            current = TextValue(current.annotated, TextRange(offset))
        }
        state?.handle = if (position != null && current.annotated.text.isNotEmpty()) HandleState.Cursor else HandleState.None
    }

    /** Moves the selection's end (and its start too when isStartOfSelection) to the offset at position. */
    fun updateSelection(value: TextValue, position: Long, isStartOfSelection: Boolean, adjustment: SelectionAdjustment) {
        val offset = state?.layoutResult()?.offsetForPosition(position) ?: return
        val start = if (isStartOfSelection) offset else value.selection.start
        val range = adjustment.adjust(value.annotated.text, TextRange(start, offset))
        current = TextValue(value.annotated, range)
        state.handle = if (range.collapsed) HandleState.Cursor else HandleState.Selection
    }

    fun copy() {
        val selection = current.selection
        if (selection.collapsed) return
        val text = current.annotated.text.substring(selection.min, selection.max)
        (clipboard as? AndroidClipboard)?.clipboardManager?.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    fun cut() {
        copy()
        replaceSelection("")
    }

    fun paste() {
        val clip = (clipboard as? AndroidClipboard)?.clipboardManager?.primaryClip ?: return
        replaceSelection(clip.getItemAt(0).text?.toString() ?: return)
    }

    fun selectAll() {
        current = TextValue(current.annotated, TextRange(0, current.annotated.text.length))
    }

    private fun replaceSelection(text: String) {
        val old = current.annotated.text
        val selection = current.selection
        val newText = old.substring(0, selection.min) + text + old.substring(selection.max)
        current = TextValue(AnnotatedString(newText), TextRange(selection.min + text.length))
    }
}

/** A context menu item's action: 0 cut, 1 copy, 2 paste, 3 select all; then the menu closes. */
class MenuAction(@JvmField val menuState: MenuState, @JvmField val manager: SelectionManager, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> manager.cut()
            1 -> manager.copy()
            2 -> manager.paste()
            else -> manager.selectAll()
        }
        menuState.close()
    }
}
