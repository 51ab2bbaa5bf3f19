// Stands in for androidx.activity internals, as far as SwitchRunnable cases 13 and 14 show: a task
// run once (ComponentActivity's fully-drawn executor) and a queue of pending dispatches.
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
