// Stands in for Compose UI's content capture manager (androidx.compose.ui.contentcapture): i sends a
// node's appear event, k signals the event loop.
package e1

import kotlinx.coroutines.channels.Channel

class Signal(@JvmField val channel: Channel<Unit> = Channel(Channel.CONFLATED)) {
    fun h(value: Unit) = channel.trySend(value)
}

class c_2 {
    /** The nodes reported as appeared, with their index. */
    @JvmField val appeared = ArrayList<Pair<Int, h2.o_2>>()
    @JvmField val k = Signal()

    fun i(index: Int, node: h2.o_2) {
        appeared.add(index to node)
    }
}
