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
        val previousResult: ValueHolder? = when {
            // A RememberedState is reused only for dynamic entries, and its value is overwritten
            // in place with the newly resolved value.
            previous is RememberedState -> {
                val has0 = entry.isDynamic
                if (has0) {
                    val ninjas: RememberedState = previous
                    previous.value.value = entry.resolvedValue()
                    ninjas
                } else {
                    null
                }
            }
            // A WrappedState is reused only when the entry is explicit or keyed, is not dynamic,
            // and resolves to a value equal to the one already held.
            previous is WrappedState -> {
                val has = entry.isExplicit
                val has2 = entry.key != null
                val i = has || has2

                if (i) {
                    val has3 = entry.isDynamic
                    if (has3) {
                        null
                    } else {
                        val value = entry.resolvedValue()
                        val ninjas: WrappedState = previous
                        val equals = value == previous.value
                        if (equals) {
                            ninjas
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
            }
            // A FallbackState is never reused.
            previous is FallbackState -> {
                null
            }
            else -> {
                null
            }
        }
        // Without a reusable holder, a dynamic entry gets a new keyed holder with the default
        // policy when none is given. Any other entry wraps its resolved value.
        return previousResult ?: run {
            val has4 = entry.isDynamic
            val ninjas: ValueHolder = if (has4) {
                val keyKey = entry.key
                val policy = entry.policy
                RememberedState(
                    KeyedState(keyKey, policy ?: ScopeDefaults.defaultPolicy)
                )
            } else {
                WrappedState(entry.resolvedValue())
            }
            ninjas
        }
    }
}
