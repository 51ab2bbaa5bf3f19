package app.family.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/** Holds the value a composition local provides. */
interface ValueHolder

/** The local's default, produced on first read. */
class WrappedStore(producer: () -> Any?) : ValueHolder {
    val value: Any? by lazy(producer)
}

/** A dynamic value kept in a snapshot state. */
class RememberedState(val value: KeyedState) : ValueHolder

/** A static value. */
class WrappedState(val value: Any?) : ValueHolder

/** A value computed from other locals. */
class FallbackState(val compute: Any?) : ValueHolder

/** A snapshot state starting at [initial]. */
class KeyedState(initial: Any?, policy: SnapshotMutationPolicy<Any?>) : MutableState<Any?> by mutableStateOf(initial, policy)

object ScopeDefaults {
    @JvmField val defaultPolicy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** A value handed to a composition local: [key] is the value, [isExplicit] marks an explicit null. */
class ProvidedEntry(
    val key: Any?,
    val isExplicit: Boolean = false,
    val isDynamic: Boolean = false,
    val policy: SnapshotMutationPolicy<Any?>? = null
) {
    fun resolvedValue(): Any? = key
}
