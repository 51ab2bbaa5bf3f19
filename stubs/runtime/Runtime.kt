// Stands in for Compose runtime internals (androidx.compose.runtime): an action run later by its
// owner, and the composer under the names the decompiled lambdas call.
package runtime

/** An action run later by its owner. */
class DeferredAction(@JvmField val action: Runnable) {
    companion object {
        @JvmStatic fun perform(deferred: DeferredAction) = deferred.action.run()
    }
}

/** The composer under the names the decompiled lambdas call (hands on to Compose's Composer). */
class ComposeContext(@JvmField val composer: androidx.compose.runtime.Composer) {
    fun startGroup(key: Int) = composer.startReplaceGroup(key)
    fun changed(value: Any?): Boolean = composer.changed(value)
    fun rememberedValue(): Any? = composer.rememberedValue()
    fun updateRememberedValue(value: Any?) = composer.updateRememberedValue(value)
    /** node: true ends a node, false a replace group. */
    fun endGroup(node: Boolean) = if (node) composer.endNode() else composer.endReplaceGroup()
}
