// Stands in for Compose runtime's snapshot internals (androidx.compose.runtime.snapshots): y_2 wraps
// a Snapshot; its companion pauses and restores read observation around reads it must not record.
package a1

import androidx.compose.runtime.snapshots.Snapshot

class y_2(@JvmField val snapshot: Snapshot) {
    /** The snapshot's read observer (not reachable through the public API: none). */
    fun e(): ((Any) -> Unit)? = null

    companion object {
        /** Current snapshot. */
        @JvmStatic fun d(): y_2? = y_2(Snapshot.current)

        /** The snapshot to read in without observation. */
        @JvmStatic fun g(previous: y_2?): y_2? = previous

        /** Restores the previous snapshot and its observer. */
        @JvmStatic fun j(previous: y_2?, current: y_2?, observer: ((Any) -> Unit)?) {}
    }
}

/** A frame callback: runs [action] (a Function0) when the frame comes. */
class c_2(@JvmField val action: Any?) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        @Suppress("UNCHECKED_CAST")
        (action as? () -> Unit)?.invoke()
    }
}
