// Stands in for Compose UI's soft keyboard compat internals (SoftwareKeyboardControllerCompat and
// its insets listener).
package compat

import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import java.util.concurrent.atomic.AtomicBoolean

/** insetsView: the view whose WindowInsetsController shows/hides the IME; view: the editor view. */
class ImeController(@JvmField val insetsView: View?, @JvmField val view: View?)

/** Flags whether the IME insets are controllable. */
class ImeControlListener(private val controllable: AtomicBoolean) : WindowInsetsController.OnControllableInsetsChangedListener {
    override fun onControllableInsetsChanged(controller: WindowInsetsController, typeMask: Int) {
        controllable.set(typeMask and WindowInsets.Type.ime() != 0)
    }
}
