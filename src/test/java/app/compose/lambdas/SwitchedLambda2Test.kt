/*
 * Tests SwitchedLambda2 by its last argument, the kind. Most kinds are composed together and
 * checked through values their content captured or texts it showed. Two more tests call kinds
 * directly: kind 5 seeks a transition from back progress, and kind 9 offers only the scroll delta
 * not yet consumed.
 */
package app.compose.lambdas

import android.os.Looper
import android.widget.TextView
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.*
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.*
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SwitchedLambda2Test {
    private fun content(key: Int, block: Any) = y0.d_2(key, block, true)

    @Test
    fun contentHostsComposeTheirContent() {
        val handler = object : UriHandler { override fun openUri(uri: String) {} }
        val handlersSeen = ArrayList<UriHandler>()
        val entry = k4.h_2(null, "entry")
        var lifecycleOwner: Any? = null
        val manager = k0.i0_2()
        var columnScope: Any? = null
        var dialogShown = false
        var native: TextView? = null
        val host = SnackbarHostState()
        val activity = compose {
            val owner = a2.e0_2(LocalView.current)
            // Kinds 0 and 1 both have to provide handler as LocalUriHandler, so it is seen twice.
            for (kind in 0..1) run(SwitchedLambda2(owner, handler, { c: Any?, _: Any? ->
                (c as q0.r).c { handlersSeen += LocalUriHandler.current }
            }, kind))
            // Kind 2 shows a dialog whose content sets dialogShown.
            run(SwitchedLambda2({ }, DialogProperties(), content(1) { _: Any?, _: Any? -> dialogShown = true; Unit }, 2))
            run(SwitchedLambda2(Modifier, manager, content(2, text("selected")), 3))
            run(SwitchedLambda2(entry, rememberSaveableStateHolder(), content(3) { c: Any?, _: Any? ->
                (c as q0.r).c { lifecycleOwner = LocalLifecycleOwner.current }
            }, 4))
            run(SwitchedLambda2(Modifier, rememberScrollState(), content(4) { scope: Any?, c: Any?, _: Any? ->
                columnScope = scope
                (c as q0.r).c { Text("menu item") }
            }, 6))
            // The launched effect shows a snackbar that kind 7 then renders through its block.
            LaunchedEffect(Unit) { host.showSnackbar("Link copied") }
            run(SwitchedLambda2(host, Modifier, { data: Any?, c: Any?, _: Any? ->
                (c as q0.r).c { Text("snack: " + (data as SnackbarData).visuals.message) }
            }, 7))
            run(SwitchedLambda2(mutableStateOf(Size(40f, 10f)), PaddingValues(16.dp), content(5, text("container")), 8))
            run(SwitchedLambda2({ context: Any? -> TextView(context as android.content.Context).apply { text = "native" } }, Modifier,
                { view: Any? -> native = view as TextView }, 10))
        }
        // Advances the clock 300 ms so the launched snackbar and any posted composition run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf(handler, handler), handlersSeen)
        assertTrue(dialogShown && manager.composed)
        assertSame(entry, lifecycleOwner)
        assertTrue(columnScope is ColumnScope)
        assertTrue(texts(activity).containsAll(listOf("selected", "menu item", "snack: Link copied", "container")))
        assertEquals("native", native?.text.toString())
    }

    @Test
    fun backProgressSeeksTheTransitionToTheEntry() {
        var runs = 0
        val state = v.v0_2 { runs++ }
        val entry = k4.h_2(null, "previous")
        // The unconfined dispatcher runs the launched work at once, so the state is checked right
        // after invoke.
        SwitchedLambda2(CoroutineScope(Dispatchers.Unconfined), state, entry, 5).invoke(0.4f, 0f)
        assertEquals(0.4f, state.seekFraction)
        assertSame(entry, state.seekTarget)
        // Seeking with 0.4 must set fraction and target and run the state's callback once.
        assertEquals(1, runs)
    }

    @Test
    fun onlyTheUnconsumedScrollIsOfferedAgain() {
        val offered = ArrayList<Float>()
        var room = 5f
        val scope = object : ScrollScope {
            override fun scrollBy(pixels: Float): Float {
                offered += pixels
                return minOf(pixels, room).also { room -= it }
            }
        }
        // Builds a scroll logic for the axis and direction over the recording scope; each call
        // runs kind 9 once with the given total.
        fun step(previous: Ref.FloatRef, vertical: Boolean, reverse: Boolean): (Float) -> Any? {
            val logic = y.g1_2(vertical = vertical, reverse = reverse, h = scope)
            return { SwitchedLambda2(previous, logic, y.e1_2(logic), 9).invoke(it, 0f) }
        }
        val previous = Ref.FloatRef().apply { element = 10f }
        val forward = step(previous, vertical = true, reverse = false)
        // From 10, a total of 25 offers 15; room allows 5, so previous moves only to 15.
        forward(25f)
        assertEquals(15f, previous.element)
        room = 100f
        // The next 25 offers the remaining 10, all consumed, so previous reaches 25.
        forward(25f)
        assertEquals(listOf(15f, 10f), offered)
        assertEquals(25f, previous.element)
        // A reversed axis scrolls the other way and reverses what was consumed back.
        val start = Ref.FloatRef()
        // From 0, a total of -4 is offered as 4, and the 4 consumed comes back as -4.
        step(start, vertical = false, reverse = true)(-4f)
        assertEquals(4f, offered.last())
        assertEquals(-4f, start.element)
    }
}
