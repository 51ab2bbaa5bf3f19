// Stands in for androidx.activity's back callback internals: a callback's handle list (CallbackList,
// list a), the enabled-changed hook x_2 and the cancellable handle w_2 that removes itself.
package b

class CallbackList(@JvmField val a: MutableList<Any?> = mutableListOf())

/** Called when the callback's enabled state changes (the second argument is the dispatcher, if any). */
class x_2(@JvmField val callbacks: CallbackList, @JvmField val dispatcher: Any?) : () -> Unit {
    override fun invoke() {}
}

/** The handle of a registration: cancel() removes it from the callback's list. */
class w_2(@JvmField val callbacks: CallbackList, @JvmField val onEnabledChanged: x_2) {
    fun cancel() {
        callbacks.a.remove(this)
    }
}
