// Stands in for Compose saveable (androidx.compose.runtime.saveable): f_2 wraps a real SaveableStateRegistry.
package z0

import androidx.compose.runtime.saveable.SaveableStateRegistry

class f_2(@JvmField val registry: SaveableStateRegistry) {
    /** canBeSaved */
    fun a(value: Any?): Boolean = value == null || registry.canBeSaved(value)
}
