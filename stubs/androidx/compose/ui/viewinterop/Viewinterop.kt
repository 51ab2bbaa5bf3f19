// Stands in for Compose UI's AndroidView under the decompiled name a_2, handing on to the real one.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.ui.Modifier

object a_2 {
    /** AndroidView(factory, modifier, update). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(factory: Function1<*, *>?, modifier: Modifier?, update: Function1<*, *>?, composer: q0.r, changed: Int) = composer.c {
        AndroidView(factory as (Context) -> View, modifier ?: Modifier, (update ?: { _: View -> }) as (View) -> Unit)
    }
}
