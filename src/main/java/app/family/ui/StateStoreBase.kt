/*
 * Builds a store once from the change callback, and for each provided entry decides whether the
 * holder from the previous pass is kept or a new one is made.
 */
package app.family.ui

abstract class StateStoreBase(onStateChanged: () -> Any?) {

    @JvmField
    val store: WrappedStore = WrappedStore(onStateChanged)

    open fun getStore(): ValueHolder = store

    abstract fun buildRequest(bindings: Any?): ProvidedEntry

    /**
     * Reuses [previous] when it still fits [entry], otherwise creates a new holder.
     */
    fun resolveState(entry: ProvidedEntry, previous: ValueHolder?): ValueHolder {
        // A RememberedState is kept only for a dynamic entry, with its inner value updated in
        // place. A WrappedState is kept only for a static entry that is explicit or keyed and
        // whose resolved value equals the stored one: stored 3 and resolved 3 keeps it, while
        // resolved 4 gives a new WrappedState(4).
        val previousResult: ValueHolder? = when {
            previous is RememberedState -> {
                if (entry.isDynamic) {
                    previous.value.value = entry.resolvedValue()
                    previous
                } else {
                    null
                }
            }
            previous is WrappedState -> {
                if (entry.isExplicit || entry.key != null) {
                    if (entry.isDynamic) {
                        null
                    } else {
                        if (entry.resolvedValue() == previous.value) {
                            previous
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
            }
            previous is FallbackState -> {
                null
            }
            else -> {
                null
            }
        }
        return previousResult ?: run {
            // A new dynamic holder takes the entry's policy, or ScopeDefaults.defaultPolicy when
            // that policy is null.
            if (entry.isDynamic) {
                RememberedState(
                    KeyedState(entry.key, entry.policy ?: ScopeDefaults.defaultPolicy)
                )
            } else {
                WrappedState(entry.resolvedValue())
            }
        }
    }
}
