package app.lazylist.scroll

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.rememberSaveableStateHolder

/**
 * The lazy list's saveable state: a registry restored from [restored] that saves what [parent]
 * can save (everything without a parent).
 */
class SaveableStateMap(
    val parent: z0.f_2?,
    restored: Map<String, List<Any?>>?
) : SaveableStateRegistry by SaveableStateRegistry(restored, { parent?.a(it) ?: true }) {

    fun saveState(): Map<String, List<Any?>> = performSave()

    /** Composes [content] with the saveable state kept for [key], under this registry. */
    fun provideContent(key: Any?, content: y0.d_2, composer: q0.r, changed: Int) = composer.c {
        CompositionLocalProvider(LocalSaveableStateRegistry provides this) {
            rememberSaveableStateHolder().SaveableStateProvider(key!!, content.fn())
        }
    }
}
