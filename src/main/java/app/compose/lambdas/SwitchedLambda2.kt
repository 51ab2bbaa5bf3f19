/*
 * Selects one of eleven bodies by caseIndex in a two-argument function object that carries three
 * captured values. Most bodies take a composer and change flags, then forward all three captures
 * to composable code or emit a layout node that hosts the third capture as content. Cases 5 and 9
 * receive two floats instead and use only the first one.
 */
package app.compose.lambdas

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Two-argument lambda shared by several call sites. [caseIndex] selects the body
 * that runs on the captured [firstArg], [secondArg] and [thirdArg].
 */
class SwitchedLambda2(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Reorders arguments into the primary constructor, typing the third capture as a function. The
     * Int in fourth position reaches no field.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Function<*>?, unused: Int, caseIndex: Int) :
        this(firstArg, secondArg, thirdArg, caseIndex)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        return when (caseIndex) {
            0 -> {
                val composer = p1 as q0.r
                val flags = (p2 as Number).toInt()
                // Unlike case 1, this body checks the flags through composer.P and calls
                // composer.S() when that check returns false.
                if (composer.P(flags and 1, (flags and 3) != 2)) { a2.a2_2.a(firstArg as a2.e0_2?, secondArg as androidx.compose.ui.platform.UriHandler?, thirdArg as Function2<Any?, Any?, Any?>?, composer, 0) } else { composer.S() }
                unit
            }
            1 -> {
                val composer = p1 as q0.r
                @Suppress("UNUSED_VARIABLE")
                val _changed = (p2 as Number).toInt()
                a2.a2_2.a(firstArg as z1.p1_2?, secondArg as androidx.compose.ui.platform.UriHandler?, thirdArg as Function2<Any?, Any?, Any?>?, composer, q0.z_2.z(1))
                unit
            }
            2 -> {
                val composer = p1 as q0.r
                @Suppress("UNUSED_VARIABLE")
                val _changed = (p2 as Number).toInt()
                a.a_2.c(firstArg as Function0<*>?, secondArg as androidx.compose.ui.window.DialogProperties?, thirdArg as y0.d_2?, composer, q0.z_2.z(385))
                unit
            }
            3 -> {
                val composer = p1 as q0.r
                @Suppress("UNUSED_VARIABLE")
                val _changed = (p2 as Number).toInt()
                g0.p0_2.d(firstArg as androidx.compose.ui.Modifier?, secondArg as k0.i0_2?, thirdArg as y0.d_2?, composer, q0.z_2.z(385))
                unit
            }
            4 -> {
                val composer = p1 as q0.r
                @Suppress("UNUSED_VARIABLE")
                val _changed = (p2 as Number).toInt()
                l3.t_2.g(firstArg as k4.h_2?, secondArg as androidx.compose.runtime.saveable.SaveableStateHolder?, thirdArg as y0.d_2?, composer, q0.z_2.z(385))
                unit
            }
            5 -> {
                // The second float is converted but not used. The first float, together with
                // secondArg and thirdArg, builds the l4.r value that c7.g0_2.x receives along with
                // the captured CoroutineScope.
                val dx = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                c7.g0_2.x(firstArg as kotlinx.coroutines.CoroutineScope, null, l4.r(dx, secondArg as v.v0_2?, thirdArg as k4.h_2?, null), 3)
                unit
            }
            6 -> {
                val composer = p1 as q0.r
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    // The modifier chain runs from firstArg through b_2.g and b_2.i and ends with
                    // the ScrollState applied by l3.i0_2.Z. The content then runs inside the
                    // emitted node with a0.w_2.a as its scope.
                    val modifier = l3.i0_2.Z(
                        androidx.compose.foundation.layout.b_2.i(
                            androidx.compose.foundation.layout.b_2.g(firstArg as androidx.compose.ui.Modifier?, 0.0f, n0.g1_2.d, 1)
                        ),
                        secondArg as androidx.compose.foundation.ScrollState?
                    )
                    val content = thirdArg as y0.d_2
                    val measurePolicy = a0.t_2.a(a0.k_2.c, c1.c_2.p, composer, 0)
                    val compoundKeyHash = q0.z_2.o(composer)
                    val localMap = composer.l()
                    val materialized = c1.a_2.c(modifier, composer)
                    val nodeFactory = z1.i.b
                    // Emits the layout node, then sets its measure policy, locals, key hash and modifier.
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    q0.z_2.x(measurePolicy, composer, z1.i.e)
                    q0.z_2.x(localMap, composer, z1.i.d)
                    val setKeyHash = z1.i.f
                    if (composer.S || composer.M() != compoundKeyHash) {
                        g5.g2_2.j(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    q0.z_2.x(materialized, composer, z1.i.c)
                    content.a(a0.w_2.a, composer, 6)
                    composer.q(true)
                }
                unit
            }
            7 -> {
                val composer = p1 as q0.r
                @Suppress("UNUSED_VARIABLE")
                val _changed = (p2 as Number).toInt()
                n0.j2_2.g(firstArg as androidx.compose.material3.SnackbarHostState?, secondArg as androidx.compose.ui.Modifier?, thirdArg as Function3<*, *, *, *>?, composer, q0.z_2.z(7))
                unit
            }
            8 -> {
                val composer = p1 as q0.r
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val container = androidx.compose.ui.layout.a_2.c(c1.o_2.a, "Container")
                    // A bound property reference reads the MutableState's value each time it is
                    // invoked, so the drawing callback sees the current value rather than a copy
                    // taken here.
                    val valueRef = (firstArg as androidx.compose.runtime.MutableState<*>)::value
                    val padding = secondArg as androidx.compose.foundation.layout.PaddingValues?
                    val modifier = androidx.compose.ui.draw.a_2.c(container, app.callbacks.DispatchLambda(22, valueRef, padding))
                    val content = thirdArg as y0.d_2
                    val measurePolicy = a0.p_2.e(c1.c_2.a, true)
                    val compoundKeyHash = q0.z_2.o(composer)
                    val localMap = composer.l()
                    val materialized = c1.a_2.c(modifier, composer)
                    val nodeFactory = z1.i.b
                    // Emits the layout node, then sets its measure policy, locals, key hash and modifier.
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    q0.z_2.x(measurePolicy, composer, z1.i.e)
                    q0.z_2.x(localMap, composer, z1.i.d)
                    val setKeyHash = z1.i.f
                    if (composer.S || composer.M() != compoundKeyHash) {
                        g5.g2_2.j(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    q0.z_2.x(materialized, composer, z1.i.c)
                    content.invoke(composer, 0)
                    composer.q(true)
                }
                unit
            }
            9 -> {
                // total is cumulative. previous holds how much has already been consumed, so each
                // call offers only the new part. For example, total 30 with previous 10 offers 20;
                // if 15 is consumed, previous becomes 25, and a later total of 40 offers 15. Only
                // the consumed amount is added, so any unconsumed remainder is offered again.
                val total = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val previous = firstArg as Ref.FloatRef
                val offset = total - previous.element
                val scrollLogic = secondArg as y.g1_2
                val scrollScope = thirdArg as y.e1_2
                val deltaOffset = scrollLogic.g(scrollLogic.c(offset))
                val scopeLogic = scrollScope.a
                val consumed = scrollLogic.c(scrollLogic.f(y.g1_2.a(scopeLogic, scopeLogic.h, deltaOffset, 1)))
                previous.element += consumed
                unit
            }
            else -> {
                // Forwards the two functions and the modifier, passing q0.z_2.z(49) as the flags
                // argument instead of the value read from p2.
                val composer = p1 as q0.r
                @Suppress("UNUSED_VARIABLE")
                val _changed = (p2 as Number).toInt()
                androidx.compose.ui.viewinterop.a_2.b(firstArg as Function1<Any?, Any?>?, secondArg as androidx.compose.ui.Modifier?, thirdArg as Function1<Any?, Any?>?, composer, q0.z_2.z(49))
                unit
            }
        }
    }
}
