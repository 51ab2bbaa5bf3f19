/*
 * Routes one two-argument function object to one of nineteen bodies, chosen by caseIndex. Each
 * body casts p1, p2 and the two captured values to the types it needs. A cast to a non-null type
 * throws ClassCastException when the captured value does not fit the chosen case. Most bodies take
 * a composer in p1 and an Int of change flags in p2, then either call composer.S() or emit or
 * forward to composable content. Cases 3, 5 and 17 and the else branch instead receive measure,
 * index, pointer or canvas arguments.
 */
package app.compose.lambdas

import a2.AndroidCompositionLocals_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.semantics.semantics
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda shared by several call sites. [caseIndex] selects the body
 * that runs on the captured [firstArg] and [secondArg].
 */
class SwitchedContentLambda2(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Reorders its arguments into the primary constructor's caseIndex, firstArg, secondArg order.
     * The Int in second position reaches no field.
     */
    constructor(firstArg: Any?, unused: Int, caseIndex: Int, secondArg: Any?) :
        this(caseIndex, firstArg, secondArg)

    /**
     * Fixes caseIndex at 14, which is the body that casts firstArg to x.a_2 and secondArg to
     * app.callbacks.DispatchLambda.
     */
    constructor(dialog: x.a_2?, scope: app.callbacks.DispatchLambda?) : this(14, dialog, scope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Hoisted once per call so that every body compares against the same Composer.Empty marker
        // and builds modifiers from the same companion value.
        val empty = Composer.Empty
        val modifierCompanion = c1.o_2.a
        val unit = Unit
        return when (caseIndex) {
            // Forwards both captured values, passing q0.z_2.z(1) as the flags argument; the value
            // read from p2 is not passed on.
            0 -> {
                val composer = p1 as q0.r
                @Suppress("UNUSED_VARIABLE")
                val _changed = (p2 as Number).toInt()
                AndroidCompositionLocals_androidKt.a(firstArg as a2.e0_2?, secondArg as Function2<Any?, Any?, Any?>?, composer, q0.z_2.z(1))
                unit
            }
            1 -> {
                val composer = p1 as q0.r
                val changed = (p2 as Number).toInt()
                val view = firstArg as a3.c0_2
                // The second argument is true unless the low two bits of changed equal 2. For
                // example, changed = 2 gives false, while 0, 1 and 3 give true.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    var semantics = composer.M()
                    // The semantics block is created and handed to composer.h0 only when
                    // composer.M() returns the Empty marker.
                    if (semantics === empty) {
                        semantics = a3.d_2.e
                        composer.h0(semantics)
                    }
                    val semanticsModifier = modifierCompanion.semantics(false, semantics as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit)
                    val viewChanged = composer.h(view)
                    var onPlaced = composer.M()
                    // The placement callback is rebuilt when composer.h reports that view changed,
                    // or when the slot holds the Empty marker, so the callback never keeps a stale
                    // view.
                    if (viewChanged || onPlaced === empty) {
                        onPlaced = a3.m_2(view, 1)
                        composer.h0(onPlaced)
                    }
                    var modifier = androidx.compose.ui.layout.a_2.e(semanticsModifier, onPlaced as Function1<Any?, Any?>?)
                    val alpha: Float
                    // Alpha is 1 when the view can calculate its position and 0 when it cannot.
                    // The graphics-layer modifier is added only for the alpha 0 case, so a
                    // positionable view keeps the plain modifier chain.
                    if (view.canCalculatePosition) {
                        alpha = 1.0f
                    } else {
                        alpha = 0.0f
                    }
                    if (alpha != 1.0f) {
                        modifier = androidx.compose.ui.graphics.a_2.c(modifier, 0.0f, 0.0f, alpha, 0.0f, null, 520187)
                    }
                    // The content is read from the MutableState on every invocation, so a new
                    // value stored there is the one emitted on the next pass.
                    val content = (secondArg as androidx.compose.runtime.MutableState<*>).value as Function2<Any?, Any?, Any?>
                    var measurePolicy = composer.M()
                    if (measurePolicy === empty) {
                        measurePolicy = a3.h_2.c
                        composer.h0(measurePolicy)
                    }
                    val policy = measurePolicy as androidx.compose.ui.layout.MeasurePolicy?
                    val compoundKeyHash = composer.T.hashCode()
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
                    q0.z_2.x(policy, composer, z1.i.e)
                    q0.z_2.x(localMap, composer, z1.i.d)
                    val setKeyHash = z1.i.f
                    // The key hash is written when composer.S is true or when the stored slot
                    // differs from the current hash; otherwise that write is skipped.
                    if (composer.S || composer.M() != compoundKeyHash) {
                        g5.g2_2.j(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    q0.z_2.x(materialized, composer, z1.i.c)
                    content.invoke(composer, 0)
                    composer.q(true)
                } else {
                    composer.S()
                }
                unit
            }
            2 -> {
                val composer = p1 as q0.r
                val changed = (p2 as Number).toInt()
                val itemContentFactory = firstArg as c0.r
                val itemContent = secondArg as c0.q
                val key = itemContent.a
                // When the low two bits of changed equal 2 and composer.B() is true, the item body
                // is skipped entirely.
                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val itemProvider = itemContentFactory.b.invoke() as b0.k_2
                    var index = itemContent.c
                    // The cached index is stale when it is out of range or points to another key.
                    if (index >= itemProvider.c() || itemProvider.d(index) != key) {
                        // The index is looked up again by key. For example, a cached index of 5
                        // with itemProvider.c() returning 3 fails the range check and triggers
                        // this lookup. A result of -1 leaves the cached index untouched and marks
                        // the item inactive.
                        index = itemProvider.d.b(key)
                        if (index != -1) {
                            itemContent.c = index
                        }
                    }
                    val active = index != -1
                    // The active flag is passed to both composer.Z and composer.g. The item
                    // content runs only when the flag is true; otherwise the result of g goes to
                    // composer.n.
                    composer.Z(active)
                    val activeChanged = composer.g(active)
                    composer.X(-869707859)
                    if (active) {
                        composer.X(-2120139493)
                        a.a_2.k(itemProvider, itemContentFactory.a, index, key, composer, 0)
                        composer.q(false)
                    } else {
                        composer.n(activeChanged)
                    }
                    composer.q(false)
                    composer.t()
                    val itemChanged = composer.h(itemContent)
                    var onDispose = composer.M()
                    // The dispose callback is recreated only when itemContent changed or the slot
                    // is empty. It is then registered with q0.z_2.d under the item's key.
                    if (itemChanged || onDispose === empty) {
                        onDispose = a2.n0_2(itemContent, 10)
                        composer.h0(onDispose)
                    }
                    q0.z_2.d(key, onDispose as Function1<Any?, Any?>?, composer)
                }
                unit
            }
            3 -> {
                // Field a of the incoming w2.a_2 is unpacked and rewrapped in a new w2.a_2. The
                // result is passed, together with a scope built from firstArg and the measure
                // scope, to secondArg, whose return value is cast to MeasureResult.
                val measureScope = p1 as androidx.compose.ui.layout.SubcomposeMeasureScope?
                val constraints = (p2 as w2.a_2).a
                val scope = c0.w_2(firstArg as c0.r?, measureScope)
                (secondArg as Function2<Any?, Any?, Any?>).invoke(scope, w2.a_2(constraints)) as androidx.compose.ui.layout.MeasureResult?
            }
            4 -> {
                val composer = p1 as q0.r
                val changed = (p2 as Number).toInt()
                val holderScope = firstArg as c0.l0_2
                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    // The state holder is stored into holderScope.b before the content runs, so
                    // the content invoked next sees it through holderScope.
                    val stateHolder = z0.k_2.d(composer)
                    holderScope.b.value = stateHolder
                    (secondArg as y0.d_2).a(holderScope, composer, 0)
                }
                unit
            }
            5 -> {
                val index = (p1 as Number).toInt()
                val node = p2 as h2.o_2
                val target = secondArg as e1.c_2
                // The node is inserted at index, and target.k is signalled, only when firstArg's
                // b.b rejects node.g; otherwise nothing changes.
                if (!(firstArg as a2.z2_2).b.b(node.g)) {
                    target.i(index, node)
                    target.k.h(unit)
                }
                unit
            }
            6 -> {
                val composer = p1 as q0.r
                @Suppress("UNUSED_VARIABLE")
                val _changed = (p2 as Number).toInt()
                h6.b0_2.d(firstArg as androidx.compose.ui.Modifier?, secondArg as y0.d_2?, composer, q0.z_2.z(49))
                unit
            }
            7 -> {
                val composer = p1 as q0.r
                val changed = (p2 as Number).toInt()
                // This uses the same skip test as the other flag-checked bodies. Otherwise it
                // calls the n.a of firstArg with the entry in secondArg.
                if ((changed and 3) == 2 && composer.B()) { composer.S() } else { (firstArg as l4.m_2).n.a(secondArg as k4.h_2?, composer, 0) }
                unit
            }
            8 -> {
                val composer = p1 as q0.r
                @Suppress("UNUSED_VARIABLE")
                val _changed = (p2 as Number).toInt()
                o7.b_2.q(firstArg as List<*>?, secondArg as Collection<*>?, composer, q0.z_2.z(1))
                unit
            }
            9 -> {
                val composer = p1 as q0.r
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.B()) { composer.S() } else { l3.t_2.l(firstArg as androidx.compose.runtime.saveable.SaveableStateHolder?, secondArg as y0.d_2?, composer, 0) }
                unit
            }
            10 -> {
                val composer = p1 as q0.r
                val changed = (p2 as Number).toInt()
                val entry = firstArg as k4.h_2
                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    // The destination stored on the entry supplies the content lambda m, which
                    // receives the AnimatedContentScope, the entry itself and the composer.
                    val destination = entry.b
                    (destination as l4.h_2).m.b(secondArg as androidx.compose.animation.AnimatedContentScope?, entry, composer, 0)
                }
                unit
            }
            11 -> {
                val composer = p1 as q0.r
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    // The modifier starts from the shared companion, is sized by the two n0.m_2
                    // values and is padded by firstArg. The emitted node then runs the content
                    // with a0.t0_2.a as its scope.
                    val modifier = androidx.compose.foundation.layout.b_2.d(
                        androidx.compose.foundation.layout.c_2.a(modifierCompanion, n0.m_2.c, n0.m_2.d),
                        firstArg as androidx.compose.foundation.layout.PaddingValues?
                    )
                    val arrangement = a0.k_2.e
                    val alignment = c1.c_2.n
                    val content = secondArg as y0.d_2
                    val measurePolicy = a0.q0_2.a(arrangement, alignment, composer, 54)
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
                    content.a(a0.t0_2.a, composer, 6)
                    composer.q(true)
                }
                unit
            }
            12 -> {
                val composer = p1 as q0.r
                @Suppress("UNUSED_VARIABLE")
                val _changed = (p2 as Number).toInt()
                (firstArg as x.e_2).a(secondArg as x.a_2, composer, q0.z_2.z(1))
                unit
            }
            13 -> {
                val composer = p1 as q0.r
                @Suppress("UNUSED_VARIABLE")
                val _changed = (p2 as Number).toInt()
                x.l_2.a(firstArg as x.a_2?, secondArg as y0.d_2?, composer, q0.z_2.z(385))
                unit
            }
            14 -> {
                val composer = p1 as q0.r
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val dialog = firstArg as x.a_2?
                    x.l_2.a(dialog, y0.i.d(1156688164, g0.j1_2(3, secondArg as app.callbacks.DispatchLambda?, dialog), composer), composer, 384)
                }
                unit
            }
            15 -> {
                val composer = p1 as q0.r
                val changed = (p2 as Number).toInt()
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // The show flag is read from firstArg's f state on each pass. The content runs
                    // only while it is true, between composer.Z and composer.t, and composer.n
                    // receives the change result when it is false.
                    val show = (firstArg as x1.a0_2).f.value
                    val content = secondArg as Function2<Any?, Any?, Any?>
                    composer.Z(show)
                    val showChanged = composer.g(show)
                    if (show) { content(composer, 0) } else { composer.n(showChanged) }
                    composer.t()
                } else {
                    composer.S()
                }
                unit
            }
            16 -> {
                val composer = p1 as q0.r
                @Suppress("UNUSED_VARIABLE")
                val _changed = (p2 as Number).toInt()
                x1.c1_2.a(firstArg as androidx.compose.ui.Modifier?, secondArg as Function2<Any?, Any?, Any?>?, composer, q0.z_2.z(1))
                unit
            }
            17 -> {
                val change = p1 as t1.s_2?
                val offset = (p2 as i1.b_2).a
                // l3.t_2.m always runs on the change. The offset is forwarded to events.h, wrapped
                // in y.o_2, only when events is non-null.
                l3.t_2.m(firstArg as u1.d_2?, change)
                val events = (secondArg as y.e0_2).x
                if (events != null) {
                    events.h(y.o_2(offset))
                }
                unit
            }
            else -> {
                val canvas = p1 as androidx.compose.ui.graphics.Canvas?
                val layer = p2 as androidx.compose.ui.graphics.layer.GraphicsLayer?
                val coordinator = firstArg as z1.g1_2
                val layoutNode = coordinator.r
                // When layoutNode.J() is true, the canvas and layer are stored on the coordinator
                // before the snapshot observer runs, and K is cleared. Otherwise K is set to true,
                // and the canvas and layer are neither stored nor used.
                if (layoutNode.J()) {
                    coordinator.H = canvas
                    coordinator.G = layer
                    val snapshotObserver = (z1.j0_2.a(layoutNode) as a2.e0_2).snapshotObserver
                    snapshotObserver.a(coordinator, z1.e_2.d, secondArg as z1.d1_2?)
                    coordinator.K = false
                } else {
                    coordinator.K = true
                }
                unit
            }
        }
    }
}
