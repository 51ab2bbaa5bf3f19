// Stands in for small helpers under the decompiled name a.a_2: the clip modifier,
// the lazy layout's SkippableItem (k) and Dialog (c).
package a

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** clip(shape). */
    @JvmStatic fun v(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** A layout host of a viewport (k0.l_2) and layout (c1.e_2): composes its content. */
    @JvmStatic fun d(viewport: k0.l_2, layout: c1.e_2, content: y0.d_2, composer: q0.r, changed: Int) {
        content.invoke(composer, 0)
    }

    /** SkippableItem: the item at index, its state saved under key. */
    @JvmStatic fun k(provider: b0.k_2, holder: androidx.compose.runtime.saveable.SaveableStateHolder, index: Int, key: Any?, composer: q0.r, changed: Int) =
        composer.c {
            holder.SaveableStateProvider(key!!) { provider.Item(index, key, q0.r(androidx.compose.runtime.currentComposer), 0) }
        }

    /** Dialog(onDismissRequest, properties, content). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(onDismiss: Function0<*>?, properties: androidx.compose.ui.window.DialogProperties?, content: y0.d_2?, composer: q0.r, changed: Int) =
        composer.c {
            androidx.compose.ui.window.Dialog({ onDismiss?.invoke() }, properties ?: androidx.compose.ui.window.DialogProperties()) {
                content?.invoke(q0.r(androidx.compose.runtime.currentComposer), 0)
            }
        }
}
