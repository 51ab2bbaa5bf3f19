// Stands in for Compose UI's layout modifiers under the decompiled name a_2 (onSizeChanged, layoutId),
// handing on to the real ones.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

object a_2 {
    /** onSizeChanged(onSizeChanged). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun e(modifier: Modifier, onSizeChanged: Function1<*, *>?): Modifier =
        modifier.onSizeChanged(onSizeChanged as (IntSize) -> Unit)

    /** layoutId(id). */
    @JvmStatic fun c(modifier: Modifier, id: Any): Modifier = modifier.layoutId(id)
}
