// Stands in for foundation's magnifier and other node internals under decompiled names: q0_2 the
// magnifier node (draw signal B, platform magnifier w_3), j_2.d the frame action, u_2/a0_2 holders
// of a flow (r.a) or a suspend block.
package w

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow

/** A draw signal: a() waits for the next one. */
class DrawSignal(@JvmField val channel: Channel<Unit> = Channel(Channel.CONFLATED)) {
    suspend fun a() = channel.receive()
}

/** The platform magnifier: b is the android.widget.Magnifier. */
class PlatformMagnifier(@JvmField val b: Any)

class q0_2 {
    @JvmField var B: DrawSignal? = null
    @JvmField var w_3: PlatformMagnifier? = null
}

object j_2 {
    /** The frame action: nothing beyond waiting for the frame. */
    @JvmField val d: () -> Unit = {}
}

/** A shared flow holder r.a. */
class FlowHolder(@JvmField val a: MutableSharedFlow<Any?> = MutableSharedFlow())

class u_2 {
    @JvmField val r = FlowHolder()
}

/** Holds a suspend block run by h6.b0_2.E. */
class a0_2(@JvmField val block: suspend () -> Unit)

/** An Indication: b(source, composer) remembers what draws it for that interaction source. */
interface j0_2 {
    fun b(source: androidx.compose.foundation.interaction.InteractionSource, composer: q0.r): androidx.compose.ui.draw.DrawModifier
}

/** The indication modifier: draws with the remembered instance a. */
class m0_2(@JvmField val a: androidx.compose.ui.draw.DrawModifier) : androidx.compose.ui.draw.DrawModifier by a
