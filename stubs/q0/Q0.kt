// Stands in for Compose runtime internals under their obfuscated names: q0.r is the Composer
// (wraps the real one and hands each member on), q0.z_2 the runtime's top-level helpers,
// q0.d0_2 the remembered coroutine scope holder.
//
// Renamed in place in the callers (DESIGN.md "Names" 1), so not here:
//  - q0.c1_2 -> androidx.compose.runtime.MutableState, q0.s2_2 -> androidx.compose.runtime.State
//  - q0.m_2(a, b, c, kind) -> app.family.ui.ActionTask(a, b, c, kind) (same arguments and kinds)
//  - q0.g1_2 -> androidx.compose.runtime.MutableFloatState, its g() -> floatValue
// Kotlin stand-ins call a real @Composable with a q0.r as `composer.c { Text("x") }`; Java ones
// call the composable's compiled form with composer.real.
@file:OptIn(InternalComposeApi::class, ExperimentalComposeApi::class)
@file:Suppress("UNCHECKED_CAST", "FunctionName", "ClassName")

package q0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The composer as the decompiled code calls it: hands each member on to the real one. */
class r(@JvmField val real: Composer) {
    fun X(key: Int) = real.startReplaceGroup(key)
    /** q(false) closes an X group, q(true) a node opened with a0. */
    fun q(node: Boolean) = if (node) real.endNode() else real.endReplaceGroup()
    fun M(): Any? = real.rememberedValue()
    fun h0(value: Any?) = real.updateRememberedValue(value)
    fun f(value: Any?): Boolean = real.changed(value)
    fun h(value: Any?): Boolean = real.changedInstance(value)
    fun g(value: Boolean): Boolean = real.changed(value)
    fun B(): Boolean = real.skipping
    fun S() = real.skipToGroupEnd()
    val S: Boolean get() = real.inserting
    val T: Int get() = real.compoundKeyHash
    fun a0() = real.startReusableNode()
    fun k(factory: Any?) = real.createNode(factory as () -> Any?)
    fun k0() = real.useNode()
    fun l(): CompositionLocalMap = real.currentCompositionLocalMap
    fun j(local: Any?): Any? = real.consume(local as CompositionLocal<Any?>)
    fun P(flags: Int, parametersChanged: Boolean): Boolean = real.shouldExecute(parametersChanged, flags)
    /** Z/t: a reusable content host group (key 207), n deactivates its content. */
    fun Z(active: Boolean) = real.startReusableGroup(207, active)
    fun n(changed: Boolean) = real.deactivateToEndGroup(changed)
    fun t() = real.endReusableGroup()

    /** Runs a real @Composable block in this composition (for Kotlin stand-ins). */
    fun c(content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>).invoke(real, 1)
    }

    companion object {
        /** The real Composer of a q0.r, or the argument itself. */
        @JvmStatic
        fun unwrap(composer: Any?): Any? = if (composer is r) composer.real else composer
    }
}


/** Holds a composition's coroutine scope in a slot and cancels it when the slot is dropped. */
class d0_2(@JvmField val a: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = a.cancel()
    override fun onAbandoned() = a.cancel()
}

/** The runtime's top-level functions. */
object z_2 {
    /** Updater.set: writes value into the current node with block when it changed. */
    @JvmStatic
    fun x(value: Any?, composer: r, block: Any?) {
        val c = composer.real
        if (c.inserting || c.rememberedValue() != value) {
            c.updateRememberedValue(value)
            c.apply(value, block as Function2<Any?, Any?, Unit>)
        }
    }

    /** updateChangedFlags: passes the caller's flags on to a restarted call. */
    @JvmStatic
    fun z(flags: Int): Int {
        // Each parameter has 3 bits from bit 1: a "different" (010) becomes "same" (001).
        val low = flags and 0x12492492
        val high = flags and 0x24924924
        return (flags and (0x12492492 or 0x24924924).inv()) or low or (high shr 1) or ((low shl 1) and high)
    }

    /** currentCompositeKeyHash. */
    @JvmStatic
    fun o(composer: r): Int = composer.real.compoundKeyHash

    /** DisposableEffect(key) { ... }. */
    @JvmStatic
    fun d(key: Any?, effect: Function1<*, *>?, composer: r) {
        val c = composer.real
        val changed = c.changed(key)
        val slot = c.rememberedValue()
        if (changed || slot === Composer.Empty) {
            c.updateRememberedValue(DisposableSlot(effect as Function1<androidx.compose.runtime.DisposableEffectScope, Any?>))
        }
    }

    /** LaunchedEffect(key) { ... }: runs block in the composition's context, restarted when key changes. */
    @JvmStatic
    fun f(key: Any?, composer: r, block: Function2<*, *, *>?) {
        val c = composer.real
        val context = c.applyCoroutineContext
        val changed = c.changed(key)
        val slot = c.rememberedValue()
        if (changed || slot === Composer.Empty) {
            c.updateRememberedValue(LaunchedSlot(context, block as suspend CoroutineScope.() -> Unit))
        }
    }

    /** The composition's coroutine scope (what rememberCoroutineScope keeps in d0_2). */
    @JvmStatic
    fun l(composer: r): CoroutineScope {
        val context = composer.real.applyCoroutineContext
        return CoroutineScope(context + Job(context[Job]))
    }

    /** rememberUpdatedState(value). */
    @JvmStatic
    fun v(value: Any?, composer: r): State<Any?> {
        var state = composer.real.rememberedValue()
        if (state === Composer.Empty) {
            state = mutableStateOf(value)
            composer.real.updateRememberedValue(state)
        }
        (state as MutableState<Any?>).value = value
        return state
    }
}


private class DisposableSlot(
    private val effect: Function1<androidx.compose.runtime.DisposableEffectScope, Any?>
) : RememberObserver {
    private var result: androidx.compose.runtime.DisposableEffectResult? = null
    override fun onRemembered() {
        result = effect(androidx.compose.runtime.DisposableEffectScope()) as androidx.compose.runtime.DisposableEffectResult
    }
    override fun onForgotten() {
        result?.dispose()
        result = null
    }
    override fun onAbandoned() {}
}

private class LaunchedSlot(
    private val context: CoroutineContext,
    private val block: suspend CoroutineScope.() -> Unit
) : RememberObserver {
    private val scope = CoroutineScope(context)
    private var job: Job? = null
    override fun onRemembered() {
        job?.cancel()
        job = scope.launch(block = block)
    }
    override fun onForgotten() { job?.cancel(); job = null }
    override fun onAbandoned() { job?.cancel(); job = null }
}
