// Stands in for navigation-compose's NavHost internals: the compose navigator and a no-op dispose result.
package navhost

import androidx.compose.runtime.DisposableEffectResult

/** Entries whose transitions are running; onTransitionComplete ends one. */
class NavigatorHandle {
    @JvmField val transitionsInProgress = mutableSetOf<Any?>()
    fun onTransitionComplete(entry: Any?) {
        transitionsInProgress.remove(entry)
    }
}

class NoOpResult(@JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
