// Stands in for Compose saveable (androidx.compose.runtime.saveable): f_2 wraps a real SaveableStateRegistry.
package z0

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * Its a returns true for null without asking the registry, whose canBeSaved accepts only non-null
 * values.
 */
class f_2(@JvmField val registry: SaveableStateRegistry) {
    /** canBeSaved */
    fun a(value: Any?): Boolean = value == null || registry.canBeSaved(value)
}

/** rememberSaveableStateHolder(). */
object k_2 {
    @JvmStatic fun d(composer: q0.r): androidx.compose.runtime.saveable.SaveableStateHolder {
        val remember: @androidx.compose.runtime.Composable () -> androidx.compose.runtime.saveable.SaveableStateHolder =
            { androidx.compose.runtime.saveable.rememberSaveableStateHolder() }
        @Suppress("UNCHECKED_CAST")
        return ((remember as Any) as Function2<Any?, Any?, Any?>).invoke(composer.real, 0) as androidx.compose.runtime.saveable.SaveableStateHolder
    }
}
