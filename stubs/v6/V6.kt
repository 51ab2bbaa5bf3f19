// Stands in for decompiled icon holders under v6.a_2: the cached Filled.VisibilityOff icon (i_2).
package v6

import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField var i_2: ImageVector? = null

    /** Channel(capacity) for a drag node's events. */
    @JvmStatic fun a(capacity: Int, mask: Int, onUndelivered: Any?): y.EventChannel =
        y.EventChannel(kotlinx.coroutines.channels.Channel(capacity))
}
