// Stands in for decompiled icon holders under v6.a_2: the cached Filled.VisibilityOff icon (i_2)
// and the SafeSearch row's icon (w).
package v6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField var i_2: ImageVector? = null
    @JvmStatic fun w(): ImageVector = Icons.Filled.Search

    /** Channel(capacity) for a drag node's events. */
    @JvmStatic fun a(capacity: Int, mask: Int, onUndelivered: Any?): y.EventChannel =
        y.EventChannel(kotlinx.coroutines.channels.Channel(capacity))
}
