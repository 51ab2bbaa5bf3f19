package app.compose.lambdas

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import app.compose.lambdas.ComposeHost.compose
import app.compose.lambdas.ComposeHost.idle
import app.compose.lambdas.ComposeHost.run
import app.compose.lambdas.ComposeHost.text
import app.compose.lambdas.ComposeHost.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SwitchedLambda2Test {
    @Test
    fun contentHostsComposeTheirContent() {
        val handler = object : UriHandler { override fun openUri(uri: String) {} }
        val handlersSeen = ArrayList<UriHandler>()
        val entry = k4.h_2(null, "entry")
        var lifecycleOwner: Any? = null
        val manager = k0.i0_2()
        var columnScope: Any? = null
        var dialogShown = false
        var updated = false
        val activity = compose {
            val owner = a2.e0_2(androidx.compose.ui.platform.LocalView.current)
            // 0 and 1: the common locals are provided, with the given URI handler
            for (kind in 0..1) run(SwitchedLambda2(owner, handler, { c: Any?, _: Any? ->
                (c as q0.r).c { handlersSeen += LocalUriHandler.current }
            }, kind))
            run(SwitchedLambda2({ }, DialogProperties(), y0.d_2(1, { c: Any?, _: Any? -> dialogShown = true; Unit }, true), 2))
            run(SwitchedLambda2(Modifier, manager, y0.d_2(2, text("selected"), true), 3))
            run(SwitchedLambda2(entry, rememberSaveableStateHolder(), y0.d_2(3, { c: Any?, _: Any? ->
                (c as q0.r).c { lifecycleOwner = LocalLifecycleOwner.current }
            }, true), 4))
            run(SwitchedLambda2(Modifier, rememberScrollState(), y0.d_2(4, { scope: Any?, c: Any?, _: Any? ->
                columnScope = scope
                (c as q0.r).c { Text("menu item") }
            }, true), 6))
            run(SwitchedLambda2(mutableStateOf(Size(40f, 10f)), PaddingValues(16.dp), y0.d_2(5, text("container"), true), 8))
            run(SwitchedLambda2({ context: Any? -> TextView(context as android.content.Context).apply { text = "native" } }, Modifier,
                { _: Any? -> updated = true }, 10))
        }
        idle()
        assertEquals(listOf(handler, handler), handlersSeen)
        assertTrue(dialogShown)
        assertTrue(manager.composed)
        assertSame(entry, lifecycleOwner)
        assertTrue(columnScope is ColumnScope)
        val shown = texts(activity)
        assertTrue(shown.containsAll(listOf("selected", "menu item", "container")))
        assertTrue(updated)
        fun find(view: View): TextView? = view as? TextView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        assertEquals("native", find(activity.window.decorView)?.text.toString())
    }

    @Test
    fun snackbarHostShowsTheMessageThroughItsSnackbarContent() {
        val host = SnackbarHostState()
        val activity = compose {
            LaunchedEffect(Unit) { host.showSnackbar("Link copied") }
            run(SwitchedLambda2(host, Modifier, { data: Any?, c: Any?, _: Any? ->
                (c as q0.r).c { Text("snack: " + (data as SnackbarData).visuals.message) }
            }, 7))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue("snack: Link copied" in texts(activity))
    }

    @Test
    fun backProgressSeeksTheTransitionToTheEntry() {
        var runs = 0
        val state = v.v0_2 { runs++ }
        val entry = k4.h_2(null, "previous")
        SwitchedLambda2(CoroutineScope(Dispatchers.Unconfined), state, entry, 5).invoke(0.4f, 0f)
        assertEquals(0.4f, state.seekFraction)
        assertSame(entry, state.seekTarget)
        assertEquals(1, runs)
    }

    @Test
    fun onlyTheUnconsumedScrollIsOfferedAgain() {
        val offered = ArrayList<Float>()
        var room = 5f
        val scope = object : ScrollScope {
            override fun scrollBy(pixels: Float): Float {
                offered += pixels
                val consumed = minOf(pixels, room)
                room -= consumed
                return consumed
            }
        }
        val logic = y.g1_2(vertical = true, reverse = false, h = scope)
        val previous = Ref.FloatRef().apply { element = 10f }
        val step = SwitchedLambda2(previous, logic, y.e1_2(logic), 9)

        step.invoke(25f, 0f)
        assertEquals(15f, previous.element)
        room = 100f
        step.invoke(25f, 0f)
        assertEquals(listOf(15f, 10f), offered)
        assertEquals(25f, previous.element)

        // a reversed axis scrolls the other way and reverses what was consumed back
        val reversed = y.g1_2(vertical = false, reverse = true, h = scope)
        val start = Ref.FloatRef()
        SwitchedLambda2(start, reversed, y.e1_2(reversed), 9).invoke(-4f, 0f)
        assertEquals(4f, offered.last())
        assertEquals(-4f, start.element)
    }
}
