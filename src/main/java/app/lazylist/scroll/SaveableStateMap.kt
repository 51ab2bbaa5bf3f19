package app.lazylist.scroll

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * The lazy list's saveable state: a registry restored from [restored] that saves what [parent]
 * can save (everything without a parent).
 */
class SaveableStateMap(
    val parent: z0.f_2?,
    restored: Map<String, List<Any?>>?
) : SaveableStateRegistry by SaveableStateRegistry(restored, { parent?.a(it) ?: true }) {

    fun saveState(): Map<String, List<Any?>> = performSave()
}
