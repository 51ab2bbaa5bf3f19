// Stands in for Compose foundation's drag gesture internals (androidx.compose.foundation.gestures):
// e0_2 the drag node, its event channel, the drag events (p_2 started, o_2 delta) and d0_2 the event consumer.
package y

import androidx.compose.foundation.gestures.detectTapGestures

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
            scope.detectTapGestures(
                onDoubleTap as ((androidx.compose.ui.geometry.Offset) -> Unit)?,
                onLongPress as ((androidx.compose.ui.geometry.Offset) -> Unit)?,
                onPress as suspend androidx.compose.foundation.gestures.PressGestureScope.(androidx.compose.ui.geometry.Offset) -> Unit,
                onTap as ((androidx.compose.ui.geometry.Offset) -> Unit)?
            )
        }
        return (detect as (kotlin.coroutines.Continuation<Any?>) -> Any?).invoke(continuation)
    }
}

/**
 * ScrollingLogic: c reverses a delta when the direction is reversed, g makes an offset of a delta on
 * its axis, f reads its axis from an offset; h is the scroll scope deltas are dispatched to.
 */
class g1_2(@JvmField val vertical: Boolean, @JvmField val reverse: Boolean, @JvmField var h: androidx.compose.foundation.gestures.ScrollScope?) {
    fun c(delta: Float): Float = if (reverse) -delta else delta
    fun g(delta: Float): Long = if (vertical) packOffset(0f, delta) else packOffset(delta, 0f)
    fun f(offset: Long): Float = Float.fromBits((if (vertical) offset else offset shr 32).toInt())

    companion object {
        private fun packOffset(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        /** dispatchScroll: scrolls scope by the offset on logic's axis (source 1 is user input); the consumed offset. */
        @JvmStatic fun a(logic: g1_2, scope: androidx.compose.foundation.gestures.ScrollScope?, offset: Long, source: Int): Long {
            val consumed = scope?.scrollBy(logic.f(offset)) ?: 0f
            return logic.g(consumed)
        }
    }
}

/** The nested scroll scope of a scroll: a is the scrolling logic it scrolls with. */
class e1_2(@JvmField val a: g1_2)
