// Stands in for Compose UI's text input service internals (TextInputServiceAndroid).
package textinput

import android.view.View

enum class KeyboardCommand { StartInput, StopInput, ShowKeyboard, HideKeyboard }

/** view: the editor view; inputMethodManager: a Lazy of the InputMethodManager; keyboardHolder: holder.ValueHolder of a compat.ImeController. */
class InputMethodAccess(@JvmField val view: Any, @JvmField val inputMethodManager: Any, @JvmField val keyboardHolder: Any)

class KeyboardInputSession(@JvmField val view: View, @JvmField val inputMethodAccess: InputMethodAccess) {
    @JvmField val pendingCommands = CommandVector()
    @JvmField var scheduledRunnable: Runnable? = null
}

/** The queued commands: content holds the first size of them. */
class CommandVector {
    @JvmField var content = arrayOfNulls<Any>(16)
    @JvmField var size = 0

    fun add(command: KeyboardCommand) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = command
    }

    fun clear() {
        content.fill(null)
        size = 0
    }
}

/** A weakly held input connection; close ends it (connection nulled by the caller). */
class ConnectionRef(@JvmField var connection: android.view.inputmethod.InputConnection?) {
    fun close(connection: android.view.inputmethod.InputConnection) = connection.closeConnection()
}

/** Masks every character, as password fields do (hands on to Compose's PasswordVisualTransformation). */
class MaskTransformation(mask: Char = '\u2022') :
    androidx.compose.ui.text.input.VisualTransformation by androidx.compose.ui.text.input.PasswordVisualTransformation(mask)
