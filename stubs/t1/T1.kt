// Stands in for Compose UI's suspending pointer input node under the decompiled name t1.g0_2: a
// PointerInputScope with the block it runs (t, the older form) or its event handler (u).
package t1

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

abstract class g0_2 : PointerInputScope {
    @JvmField var t: Any? = null
    lateinit var u: PointerInputEventHandler
}

/** A pointer change: its uptime (b, ms) and position (c, a packed offset). */
class s_2(@JvmField val b: Long, @JvmField val c: Long)

object c0_2 {
    /** Modifier.pointerInput(key, block): block is a suspend PointerInputScope.() -> Unit. */
    @JvmStatic fun a(modifier: androidx.compose.ui.Modifier, key: Any?, block: Function2<*, *, *>): androidx.compose.ui.Modifier {
        @Suppress("UNCHECKED_CAST")
        val run = block as suspend PointerInputScope.() -> Unit
        return modifier.pointerInput(key, PointerInputEventHandler { run() })
    }
}
