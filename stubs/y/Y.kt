// Stands in for Compose foundation's drag gesture internals (androidx.compose.foundation.gestures):
// e0_2 the drag node, its event channel, the drag events (p_2 started, o_2 delta) and d0_2 the event consumer.
package y

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/** The drag node's event channel; h sends without suspending. */
class EventChannel(@JvmField val channel: Channel<Any?>) {
    fun h(event: Any?) = channel.trySend(event)
}

/** A drag node: u decides whether a change starts a drag, x carries its events, z marks a running consumer. */
open class e0_2(@JvmField var u: Any?) : c1.q() {
    @JvmField var x: EventChannel? = null
    @JvmField var z: Boolean = false
    /** Receives each drag event the consumer takes from x. */
    @JvmField var onEvent: (Any?) -> Unit = {}
}

/** Drag started at the packed offset a. */
class p_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is p_2 && other.a == a
    override fun hashCode() = a.hashCode()
}

/** Drag moved by the packed delta a. */
class o_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is o_2 && other.a == a
    override fun hashCode() = a.hashCode()
}

/** The node's event consumer: hands each event of x to onEvent until the channel closes. */
class d0_2(@JvmField val node: e0_2, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (event in node.x!!.channel) node.onEvent(event)
    }
}

/** Tap gesture detection: c(scope, onDoubleTap, onLongPress, onPress, onTap) hands on to detectTapGestures. */
object x_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(
        scope: androidx.compose.ui.input.pointer.PointerInputScope, onDoubleTap: Any?, onLongPress: Any?, onPress: Any?,
        onTap: Any?, continuation: kotlin.coroutines.Continuation<Any?>
    ): Any? {
        val detect: suspend () -> Unit = {
            androidx.compose.foundation.gestures.detectTapGestures(
                scope,
                onDoubleTap as ((androidx.compose.ui.geometry.Offset) -> Unit)?,
                onLongPress as ((androidx.compose.ui.geometry.Offset) -> Unit)?,
                onPress as suspend androidx.compose.foundation.gestures.PressGestureScope.(androidx.compose.ui.geometry.Offset) -> Unit,
                onTap as ((androidx.compose.ui.geometry.Offset) -> Unit)?
            )
        }
        return (detect as (kotlin.coroutines.Continuation<Any?>) -> Any?).invoke(continuation)
    }
}
