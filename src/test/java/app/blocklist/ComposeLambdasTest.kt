/*
 * Runs Compose lambda classes inside a Robolectric activity and checks what they produce: press
 * interactions and taps, an animated position, a draw modifier from an indication, context menu
 * text, drag events, and text field output. Each test passes content to `show`, which sets it on
 * the activity and runs the main looper so composition and effects settle. Results are read back
 * through `MutableInteractionSource` collectors, captured callbacks, or the semantics tree that
 * `texts` walks. `touch` sends raw motion events to the decor view, and `packed` builds the
 * two-float `Long` values that several of the lambdas take.
 */
package app.blocklist

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeLambdasTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity that has
     * already been taken through `setup()`.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Idling after `setContent` matters because composition and `LaunchedEffect` run on the main
     * looper, which Robolectric holds paused until it is idled.
     */
    private fun show(content: @Composable () -> Unit) {
        activity.setContent(content = content)
        idle()
    }

    /**
     * `idleFor` moves the paused main looper's clock forward by `ms` and runs every task due by
     * then, so frame-driven work such as animations makes progress. The default of 100 ms is
     * enough to settle a new composition.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Collects every `Text` and `EditableText` value in the unmerged semantics tree, parent before
     * children, so text of nodes that merged semantics would combine is still listed one by one.
     */
    private fun texts(): List<String> {
        // Searches the view hierarchy depth first and returns the first view that is a
        // `ViewRootForTest`, which is the Compose host created by `setContent`.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Produces a pre-order list: the node itself, then each child's subtree in child order.
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        // The `!!` makes the test fail at once if no Compose root is found under the decor view.
        return walk(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
    }

    /**
     * Down and event time are both `now`, so every call starts a fresh gesture at (20, 20). The 50
     * ms idle lets pointer input handlers and interaction emissions run before the next event.
     */
    private fun touch(action: Int) {
        val now = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 20f, 20f, 0))
        idle(50)
    }

    /**
     * Puts x's raw float bits in the high 32 bits and y's in the low 32. The mask stops a negative
     * y's sign extension from overwriting the x half.
     */
    private fun packed(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @Test
    fun pressModifierSendsPressReleaseAndTap() {
        // The interaction collector is started by `LaunchedEffect`, so it is subscribed before the
        // touch events below emit anything.
        val source = MutableInteractionSource()
        val seen = mutableListOf<Interaction>()
        var taps = 0
        show {
            LaunchedEffect(source) { source.interactions.collect { seen += it } }
            // Kind 0 with a tap callback and the source is expected to return a `Modifier` when
            // invoked with the base `Modifier`. The 100.dp size gives the touch point something to
            // hit.
            val modifier = ComposeRenderLambda(0, { _: Any? -> taps++ }, source)
                .invoke(Modifier, q0.r(currentComposer), 0) as Modifier
            Box(modifier.size(100.dp))
        }
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        // One down/up pair should give exactly one tap, a `Press` first, and then a `Release` that
        // points to that same `Press` instance.
        assertEquals(1, taps)
        assertTrue(seen[0] is PressInteraction.Press)
        assertSame((seen[0] as PressInteraction.Press), (seen[1] as PressInteraction.Release).press)
    }

    @Test
    fun animatedPositionFollowsTarget() {
        // The target is held in snapshot state, so writing it later recomposes the content and
        // gives the lambda a new target.
        val target = mutableStateOf(i1.b_2(packed(10f, 10f)))
        var position: (() -> Any?)? = null
        show {
            // The second lambda captures the position provider the render lambda hands out, so the
            // test can read the current animated value outside composition.
            val lambda = ComposeRenderLambda({ target.value }, { provider: () -> Any? -> position = provider; Modifier })
            lambda.invoke(Modifier, q0.r(currentComposer), 0)
        }
        // Before any change, the provider reports the start target (10, 10) with no animation.
        assertEquals(i1.b_2(packed(10f, 10f)), position!!())
        target.value = i1.b_2(packed(60f, 10f))
        // 2000 ms of looper time is expected to be enough for the animation to reach the new
        // target (60, 10) exactly.
        idle(2000)
        assertEquals(i1.b_2(packed(60f, 10f)), position!!())
    }

    @Test
    fun indicationAndContextMenuAndDrag() {
        val source = MutableInteractionSource()
        val drawn = object : DrawModifier {
            override fun ContentDrawScope.draw() = drawContent()
        }
        var askedFor: Any? = null
        // Stub indication that records which interaction source it was asked about and returns a
        // fixed draw modifier, so both can be checked by identity.
        val indication = object : w.j0_2 {
            override fun b(source: androidx.compose.foundation.interaction.InteractionSource, composer: q0.r): DrawModifier {
                askedFor = source
                return drawn
            }
        }
        val nodes = mutableListOf<Any?>()
        // The menu starts open, so its item text should be in the semantics tree after the first
        // `show`.
        val menu = x.a_2(open = true)
        show {
            // Kind 2 is expected to pass the given source to the indication and to return a node
            // whose `a` field is the draw modifier the indication returned.
            nodes += ComposeRenderLambda(2, indication, source).invoke(null, q0.r(currentComposer), 0)
            // The lambda adds one item, "Copy", to the scope it receives. After composition, only
            // that text should be visible.
            ComposeRenderLambda(3, { scope: Any? -> (scope as x.e_2).a += x.Item("Copy") {} }, menu)
                .invoke(null, q0.r(currentComposer), 0)
        }
        assertSame(source, askedFor)
        assertSame(drawn, (nodes[0] as w.m0_2).a)
        assertEquals(listOf("Copy"), texts())
        // Clearing `open` must remove the menu's text once the looper has run recomposition.
        menu.open = false
        idle()
        assertEquals(listOf<String>(), texts())

        // A drag start is sent once a change passes the node's test, as the move from the touch slop point.
        val node = y.e0_2 { _: Any? -> true }
        val events = mutableListOf<Any?>()
        node.onEvent = { events += it }
        // The same tracker is reused for the refused case below, so a tracker state left by the
        // accepted drag must not make a refused node start.
        val tracker = u1.d_2()
        val drag = ComposeRenderLambda(4, node, tracker)
        drag.invoke(t1.s_2(5L, packed(30f, 40f)), t1.s_2(0L, packed(20f, 20f)), i1.b_2(packed(5f, 5f)))
        idle()
        // `z` records that the drag started. It becomes true only when the node's test accepts the
        // change.
        assertTrue(node.z)
        assertEquals(listOf<Any?>(y.p_2(packed(15f, 15f))), events)
        val refused = y.e0_2 { _: Any? -> false }
        // With a test that always returns false, no drag start is sent and `z` stays false, even
        // with zero offsets.
        ComposeRenderLambda(4, refused, tracker).invoke(t1.s_2(5L, 0L), t1.s_2(0L, 0L), i1.b_2(0L))
        assertFalse(refused.z)
    }

    @Test
    fun textFieldAndStubLambdas() {
        show {
            // The same composer wrapper is used for both text field calls below, so their output
            // goes into one composition.
            val c = q0.r(currentComposer)
            val colors = OutlinedTextFieldDefaults.colors()
            // The decoration box draws the outlined decoration around the inner field, with its label.
            val decoration = y0.d_2(1, { inner: Any?, composer: q0.r, _: Int ->
                ComposeBlockLambda(
                    "hello", inner as Function2<*, *, *>, VisualTransformation.None, y0.d_2(3, { label: q0.r, _: Int -> label.c { Text("Name") } }, true),
                    { _: Any?, _: Any? -> Unit }, { _: Any?, _: Any? -> Unit }, { _: Any?, _: Any? -> Unit }, true, true, null,
                    PaddingValues(4.dp), colors, y0.d_2(2, { _: q0.r, _: Int -> }, true), 6, 0
                ).invoke(composer, 0)
            }, true)
            // The outer call is given the decoration box built above. "hello" should therefore
            // appear, along with the "Name" label that the decoration draws.
            ComposeBlockLambda(
                "hello", { _: Any? -> Unit }, Modifier, true, TextStyle.Default, KeyboardOptions.Default, KeyboardActions.Default,
                true, 1, 1, VisualTransformation.None, { _: Any? -> Unit }, null, j1.SolidColor(0L), decoration, 0
            ).invoke(c, 0)
            // A separate stub lambda is expected to add its own "stub text" to the same tree.
            ComposeStubLambda("stub text", Modifier, TextStyle.Default, 2, true, 1, 1, 4, 0).invoke(c, 0)
        }
        val shown = texts()
        // Passing the collected list as the message shows every text that was found if one of the
        // three is missing.
        assertTrue(shown.toString(), shown.containsAll(listOf("hello", "Name", "stub text")))
    }
}
