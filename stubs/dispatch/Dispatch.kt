// Stands in for small dispatcher internals: a task run once and a queue of pending dispatches.
package dispatch

class OneShotTask(@JvmField var task: Runnable?)

class PendingDispatch {
    @JvmField val pending = ArrayList<Runnable>()

    companion object {
        /** Runs and drops the queued dispatches. */
        @JvmStatic fun runPending(dispatch: PendingDispatch) {
            val runs = ArrayList(dispatch.pending)
            dispatch.pending.clear()
            runs.forEach { it.run() }
        }
    }
}
