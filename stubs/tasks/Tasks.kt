// Stands in for library internals that no file names (SwitchRunnable cases 23 to 25 run them): a
// recurring job, a connection's timeout watcher and an event session posting to its host.
package tasks

import android.os.Handler

abstract class RecurringJob {
    abstract fun execute()
}

/** A connection with its status (status.LinkStatus). */
open class Link(@JvmField var state: Any) {
    @JvmField var closed = false
    open fun close() { closed = true }
}

class LinkWatcher(@JvmField var connection: Link?, @JvmField var timeoutTask: Runnable?)

/** The host of a session: events are delivered on its executor. */
open class EventHost(@JvmField val executor: Handler) {
    @JvmField val events = ArrayList<Any>()
    @JvmField var delivered = 0
    open fun deliverEvents() { delivered += events.size; events.clear() }
}

class EventSession(@JvmField val host: EventHost)
