/*
 * Implements three-argument callbacks selected by kind. Kinds 0 to 3 take the composer from second
 * and keep their values in composer slots: each slot read is compared with Composer.Empty and
 * filled once, or refilled when a related change check is true, so later passes reuse the same
 * objects. Kind 0 returns a Modifier built around a shared press state and gesture block, kind 1
 * returns the Modifier that content builds from an animation provider, kind 2 returns a w.m0_2
 * node, and kind 3 rebuilds a list scope. Any other kind handles a pointer change by sending an
 * offset delta through a channel on content's node.
 */
package app.blocklist

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.compose.lambdas.k2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ComposeRenderLambda(
    private val kind: Int,
    private val content: Any,
    private val argument: Any
) {
    /**
     * Shortcut for kind 1: argument is the Function0 read through derivedStateOf and content is
     * the Function1 that turns the provider into a Modifier.
     */
    constructor(argument: Function0<*>, content: Function1<*, *>) : this(1, content, argument)

    operator fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = second as q0.r
                val interactionSource = argument as MutableInteractionSource
                composer.X(-102778667)
                var scopeHolder = composer.M()
                // A slot equal to Composer.Empty is unfilled: the value is built once, stored with h0
                // and reused on later passes.
                val empty = Composer.Empty
                if (scopeHolder === empty) {
                    val created = q0.d0_2(q0.z_2.l(composer))
                    composer.h0(created)
                    scopeHolder = created
                }
                val coroutineScope = (scopeHolder as q0.d0_2).a
                // Starts as null and persists across passes; the same MutableState goes to
                // DispatchLambda and to g0.m_2, so both work on one pending press.
                var pressState = composer.M()
                if (pressState === empty) {
                    pressState = androidx.compose.runtime.mutableStateOf<Any?>(null)
                    composer.h0(pressState)
                }
                @Suppress("UNCHECKED_CAST")
                val pressedInteraction = pressState as MutableState<PressInteraction.Press?>
                val currentCallback = q0.z_2.v(content as Function1<*, *>, composer)
                val sourceChanged = composer.f(interactionSource)
                var disposeEffect = composer.M()
                // Rebuilt when sourceChanged is true, so the DispatchLambda holds the current
                // interactionSource next to the same pressedInteraction.
                if (sourceChanged || disposeEffect === empty) {
                    disposeEffect = app.callbacks.DispatchLambda(13, pressedInteraction, interactionSource)
                    composer.h0(disposeEffect)
                }
                q0.z_2.d(interactionSource, disposeEffect as Function1<*, *>, composer)
                // Kotlin's or on Booleans evaluates both operands, so all three checks run on
                // every pass even when an earlier one is already true.
                val inputsChanged =
                    composer.h(coroutineScope) or composer.f(interactionSource) or composer.f(currentCallback)
                var gestureBlock = composer.M()
                // Rebuilt when any of the three checks is true, so the block captures the current
                // scope, source and callback.
                if (inputsChanged || gestureBlock === empty) {
                    val block = g0.m_2(coroutineScope, pressedInteraction, interactionSource, currentCallback, null, 2)
                    composer.h0(block)
                    gestureBlock = block
                }
                val modifier = t1.c0_2.a(c1.o_2.a, interactionSource, gestureBlock as Function2<*, *, *>)
                composer.q(false)
                return modifier
            }
            1 -> {
                val composer = second as q0.r
                composer.X(759876635)
                val target = argument as Function0<*>
                var derived = composer.M()
                val empty = Composer.Empty
                // derivedStateOf is built only while the slot is empty, so a different argument
                // lambda on a later pass is not picked up; the first one stays in use.
                if (derived === empty) {
                    derived = androidx.compose.runtime.derivedStateOf(target)
                    composer.h0(derived)
                }
                val targetState = derived as State<*>
                var animatableHolder = composer.M()
                if (animatableHolder === empty) {
                    // The start value is read from targetState only once, when the animatable is
                    // first created; later values of targetState are not read here.
                    val start = (targetState.value as i1.b_2).a
                    animatableHolder = v.c_2(i1.b_2(start), k0.a0_2.b, i1.b_2(k0.a0_2.c), 8)
                    composer.h0(animatableHolder)
                }
                val animatable = animatableHolder as v.c_2
                val animatableChanged = composer.h(animatable)
                var effect = composer.M()
                // Recreated when the check on animatable is true; it captures both targetState and
                // animatable.
                if (animatableChanged || effect === empty) {
                    effect = k2_2(targetState, animatable, null, 6)
                    composer.h0(effect)
                }
                q0.z_2.f(Unit, composer, effect as Function2<*, *, *>)
                val animationState = animatable.c
                val transform = content as Function1<*, *>
                val stateChanged = composer.f(animationState)
                var provider = composer.M()
                if (stateChanged || provider === empty) {
                    provider = k0.y_2(animationState, 0)
                    composer.h0(provider)
                }
                @Suppress("UNCHECKED_CAST")
                val modifier = (transform as Function1<Any?, Any?>).invoke(provider as Function0<*>) as Modifier
                composer.q(false)
                return modifier
            }
            2 -> {
                val composer = second as q0.r
                composer.X(-353972293)
                val indicationInstance = (content as w.j0_2).b(argument as MutableInteractionSource, composer)
                val instanceChanged = composer.f(indicationInstance)
                var node = composer.M()
                // A new node wraps indicationInstance whenever the check on it is true; otherwise
                // the stored node is returned.
                if (instanceChanged || node === Composer.Empty) {
                    node = w.m0_2(indicationInstance)
                    composer.h0(node)
                }
                val result = node as w.m0_2
                composer.q(false)
                return result
            }
            3 -> {
                val composer = second as q0.r
                // Masking with 0x11 keeps bits 0 and 4, and the test passes only with bit 4 set
                // and bit 0 clear. Example: 16 and 18 both give 16 and go on to composer.B(),
                // while 17 gives 17 and goes straight to the else branch.
                if (((third as Number).toInt() and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    var scopeHolder = composer.M()
                    if (scopeHolder === Composer.Empty) {
                        scopeHolder = x.e_2()
                        composer.h0(scopeHolder)
                    }
                    val listScope = scopeHolder as x.e_2
                    val builder = content as Function1<Any?, Any?>
                    val target = argument as x.a_2
                    // a is cleared before builder runs, so builder starts from an empty a on each
                    // pass instead of adding to what the previous pass left.
                    listScope.a.clear()
                    builder.invoke(listScope)
                    listScope.a(target, composer, 0)
                }
                return Unit
            }
            else -> {
                // first and second are cast to t1.s_2, third to i1.b_2 with its a field unpacked,
                // and content must be a y.e0_2 node.
                val change = first as t1.s_2
                val previous = second as t1.s_2
                val offset = (third as i1.b_2).a
                val node = content as y.e0_2
                @Suppress("UNCHECKED_CAST")
                if ((node.u as Function1<Any?, Any?>).invoke(change) as Boolean) {
                    if (!node.z) {
                        // The channel is created once with unlimited capacity. z stops a
                        // second consumer from being launched.
                        if (node.x == null) {
                            node.x = v6.a_2.a(Channel.UNLIMITED, 6, null)
                        }
                        node.z = true
                        node.w0().launch(block = y.d0_2(node, null) as suspend CoroutineScope.() -> Unit)
                    }
                    // Runs for every accepted change, before the delta is computed from previous.c
                    // and offset.
                    l3.t_2.m(argument as u1.d_2, change)
                    val delta = i1.b_2.f(previous.c, offset)
                    val channel = node.x
                    // If z was already true while x is null, no channel is created here and the
                    // safe call sends nothing.
                    channel?.h(y.p_2(delta))
                }
                return Unit
            }
        }
    }
}
