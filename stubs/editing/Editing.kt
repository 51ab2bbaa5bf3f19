// Stands in for Compose UI's platform text input method request (PlatformTextInputMethodRequest).
package editing

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

/** What a text input session is started for: creates the editor's input connection. */
fun interface EditRequest {
    fun createInputConnection(outAttrs: EditorInfo): InputConnection?
}
