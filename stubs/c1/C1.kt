// Stands in for Compose UI's Modifier companion (o_2.a), alignments (c_2) and modifier
// materialization (a_2.c) under their decompiled names.
package c1

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object o_2 {
    @JvmField val a: Modifier = Modifier
}

object c_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val m: Alignment.Vertical = Alignment.Top
    @JvmField val n: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val p: Alignment.Horizontal = Alignment.Start
    @JvmField val q: Alignment.Horizontal = Alignment.CenterHorizontally
}

object a_2 {
    /** The modifier with its composed parts resolved in this composition. */
    // materializeModifier is published but hidden from Kotlin callers, so it is called by its JVM name.
    private val materialize = Class.forName("androidx.compose.ui.ComposedModifierKt")
        .getMethod("materializeModifier", androidx.compose.runtime.Composer::class.java, Modifier::class.java)

    @JvmStatic fun c(modifier: Modifier, composer: q0.r): Modifier = materialize.invoke(null, composer.real, modifier) as Modifier
}

/** OnGloballyPositionedModifier: a modifier element told when its layout has been placed. */
interface p_2

/** Modifier.Node: w0() is the node's coroutine scope (on the main thread). */
abstract class q {
    private var scope: kotlinx.coroutines.CoroutineScope? = null

    fun w0(): kotlinx.coroutines.CoroutineScope = scope
        ?: kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main.immediate + kotlinx.coroutines.Job()).also { scope = it }
}

/** An unidentified layout value (a.a_2.d's second argument). */
class e_2
