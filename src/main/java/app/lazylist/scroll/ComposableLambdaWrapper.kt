/*
 * Adapts one of six composable calls to a two-argument function. The constructor fixes kind
 * together with a receiver, content and modifier, and invoke casts them back to the types its
 * branch expects. p1 is cast to q0.r and passed on as end, and p2 is ignored. The three typed
 * constructors pin kinds 4, 2 and 3. The general one takes kind explicitly and is the only way to
 * reach kinds 0 and 1 or any other value, which falls into the last branch.
 */
package app.lazylist.scroll

import app.callbacks.DispatchLambda
import kotlin.jvm.internal.Lambda

import n0.b1_2
import n0.p4_2
import n0.s2_2

import x1.c1_2
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.material3.ColorScheme

class ComposableLambdaWrapper : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val kind: Int
    val receiver: Any?
    val content: Any?
    val modifier: Any?
    val changedFlags: Int

    constructor(receiver: a3.e0_2, content: Function0<Any?>, modifier: DispatchLambda, changedFlags: Int) : super(2) {
        this.kind = 4
        this.receiver = receiver
        this.content = content
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    /**
     * Nothing checks that receiver, content and modifier fit the given kind, so a mismatch shows
     * up only as a ClassCastException when invoke runs.
     */
    constructor(receiver: Any?, content: Any?, modifier: Function2<Any?, Any?, Any?>, changedFlags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.receiver = receiver
        this.content = content
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    constructor(receiver: ColorScheme, content: s2_2, modifier: p4_2, changedFlags: Int) : super(2) {
        this.kind = 2
        this.receiver = receiver
        this.content = content
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    constructor(receiver: x.j_2, content: Function0<Any?>, modifier: DispatchLambda, changedFlags: Int) : super(2) {
        this.kind = 3
        this.receiver = receiver
        this.content = content
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val end = p1 as q0.r
        // Bit 0 is forced on before q0.z_2.z sees the flags, so changedFlags of 0 and of 1 produce
        // the same dirty value.
        val dirty = q0.z_2.z(changedFlags or 1)
        when (kind) {
            0 -> {
                // Kind 0 passes content through without a cast.
                val interop = receiver as SaveableStateMap
                val lambda = modifier as y0.d_2
                interop.provideContent(content, lambda, end, dirty)
            }
            1 -> {
                val viewport = receiver as k0.l_2
                val layout = content as c1.e_2
                val lambda = modifier as y0.d_2
                a.a_2.d(viewport, layout, lambda, end, dirty)
            }
            2 -> {
                val tabRow = receiver as ColorScheme
                val scope = content as s2_2
                val alignment = modifier as p4_2
                b1_2.a(tabRow, scope, alignment, end, dirty)
            }
            3 -> {
                val list = receiver as x.j_2
                val value = content as Function0<Any?>
                val attr = modifier as DispatchLambda
                // Kind 3 inserts the fixed c1.o_2.a between content and modifier, so this call
                // takes six arguments where kind 4's takes five.
                l0.a_2.d(list, value, c1.o_2.a, attr, end, dirty)
            }
            4 -> {
                val selection = receiver as a3.e0_2
                val placement = content as Function0<Any?>
                val attr = modifier as DispatchLambda
                x.l_2.c(selection, placement, attr, end, dirty)
            }
            else -> {
                val bridge = receiver as SubcomposeLayoutState
                val route = content as androidx.compose.ui.Modifier
                val lambda = modifier as Function2<Any?, Any?, Any?>
                c1_2.b(bridge, route, lambda, end, dirty)
            }
        }
        return Unit
    }
}
