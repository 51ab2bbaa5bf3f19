// Stands in for Compose UI's KeyEvent (a wrapper of the Android key event).
package keys

import android.view.KeyEvent

class KeyEventHolder(@JvmField val nativeEvent: KeyEvent)
