/*
 * Tests SwitchedContentLambda2 case by case. Most cases are composed inside one activity, each
 * showing a Text whose presence in the semantics tree proves the case composed its content. Other
 * tests drive single cases: a lazy item that follows its key, a text menu opened in a popup,
 * reporting of appeared nodes, drag delta tracking and a draw block run under snapshot
 * observation.
 */
package app.compose.lambdas

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import selection.*

@RunWith(RobolectricTestRunner::class)
class SwitchedContentLambda2Test {
    // Builds the content argument from a distinct key per call site, passed to y0.d_2 with the
    // block and true.
    private fun content(key: Int, block: Any) = y0.d_2(key, block, true)

    @Test
    fun contentHostsComposeTheirContent() {
        val popup = a3.c0_2(canCalculatePosition = true)
        val holderScope = c0.l0_2(mutableStateOf(null))
        var rowScope: Any? = null
        var factorySeen: Any? = null
        lateinit var factory: c0.r
        val activity = compose {
            val holder = rememberSaveableStateHolder()
            factory = remember { c0.r(holder) { null } }
            val view = LocalView.current
            // The second locals provider saves state under the parent's tag: give it its own key.
            (view.parent as View).setTag(androidx.compose.ui.R.id.compose_view_saveable_id_tag, "second")
            // Case 0 must provide the given view, so the Text reads "view true".
            run(SwitchedContentLambda2(0, a2.e0_2(view), { c: Any?, _: Any? -> (c as q0.r).c { Text("view " + (LocalView.current === view)) } }))
            run(SwitchedContentLambda2(1, popup, mutableStateOf<Any?>(text("popup body"))))
            run(SwitchedContentLambda2(4, holderScope, content(1) { _: Any?, c: Any?, _: Any? -> (c as q0.r).c { Text("held") } }))
            run(SwitchedContentLambda2(6, Modifier, content(2, text("boxed"))))
            // Case 8 shows each list entry and marks the entries in the set, giving "a" and "b ✓".
            run(SwitchedContentLambda2(8, listOf("a", "b"), setOf("b")))
            run(SwitchedContentLambda2(9, holder, content(3, text("saved"))))
            run(SwitchedContentLambda2(11, PaddingValues(4.dp), content(4) { scope: Any?, c: Any?, _: Any? ->
                rowScope = scope
                (c as q0.r).c { Text("in row") }
            }))
            run(SwitchedContentLambda2(12, x.e_2().apply { a.add(x.Item("copy") {}) }, x.a_2(true)))
            run(SwitchedContentLambda2(15, x1.a0_2(mutableStateOf(true)), text("shown")))
            // Case 15 shows its content only while the state holds true, so "hidden" must be
            // absent.
            run(SwitchedContentLambda2(15, x1.a0_2(mutableStateOf(false)), text("hidden")))
            run(SwitchedContentLambda2(7, l4.m_2(content(5) { entry: Any?, c: Any?, _: Any? ->
                (c as q0.r).c { Text("dest " + (entry as k4.h_2).id) }
            }), k4.h_2(null, "home")))
            run(SwitchedContentLambda2(10, k4.h_2(l4.h_2(content(6) { _: Any?, entry: Any?, c: Any?, _: Any? ->
                (c as q0.r).c { Text("animated " + (entry as k4.h_2).id) }
            }), "next"), null))
            // Case 16 hosts a nested case 3 whose measure block subcomposes one Text, measures it
            // with the given constraints and places it at 0, 0 in a 100 by 40 layout.
            run(SwitchedContentLambda2(16, Modifier, SwitchedContentLambda2(3, factory) { scope: Any?, constraints: Any? ->
                val measureScope = scope as c0.w_2
                factorySeen = measureScope.factory
                val placeables = measureScope.subcompose("slot") { Text("measured") }.map { it.measure((constraints as w2.a_2).a) }
                measureScope.layout(100, 40) { placeables.forEach { it.place(0, 0) } }
            }))
        }
        val shown = texts(activity)
        for (t in listOf("view true", "popup body", "held", "boxed", "a", "b ✓", "saved", "in row", "copy", "shown", "dest home", "animated next", "measured")) {
            assertTrue("$t in $shown", t in shown)
        }
        assertFalse("hidden" in shown)
        // The popup's position must have been updated at least once.
        assertTrue(popup.positionUpdates > 0)
        assertTrue(holderScope.b.value is SaveableStateHolder)
        assertTrue(rowScope is RowScope)
        // The measure scope must expose the same factory that the nested case was built with.
        assertSame(factory, factorySeen)
    }

    @Test
    fun lazyItemFollowsItsKeyAndDropsItsContentOnDispose() {
        val keys = mutableStateListOf("a", "b", "c")
        val provider = object : b0.k_2 {
            override fun c() = keys.size
            override fun d(index: Int): Any? = keys[index]
            override fun Item(index: Int, key: Any?, composer: q0.r, changed: Int) = composer.c { Text("item $key@$index") }
        }
        // The item starts at key b, index 1, with cached content, so the case has to find it by
        // key.
        val item = c0.q("b", 1).apply { content = "cached" }
        val present = mutableStateOf(true)
        val activity = compose {
            val holder = rememberSaveableStateHolder()
            val lambda = remember { SwitchedContentLambda2(2, c0.r(holder) { provider }, item) }
            if (present.value) run(lambda)
        }
        // With "a" removed, b moves to index 0, and the text shows that the item followed its key.
        keys.removeAt(0)
        idle()
        assertTrue("item b@0" in texts(activity))
        keys.remove("b")
        idle()
        // Once b is gone, the item's c reads 0 and no text for b is shown.
        assertEquals(0, item.c)
        assertFalse(texts(activity).any { it.startsWith("item b") })
        present.value = false
        idle()
        // Leaving composition clears the cached content.
        assertNull(item.content)
    }

    @Test
    fun textMenuOpensWithItsItems() {
        val roots = ArrayList<ViewRootForTest>()
        // Collects every ViewRootForTest created, including the popup's, since the menu does not
        // appear in the activity's root.
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        val manager = SelectionManager(TextValue(AnnotatedString("hello"), TextRange(1, 3)), null, null)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { run(SwitchedContentLambda2(14, x.a_2(true), app.callbacks.DispatchLambda(18, manager, menu.MenuState()))) }
        // An open Popup keeps the looper busy: a bounded number of its tasks instead of idling, and
        // again once the click has closed it, so that no frame is left pending for the next test.
        val frames = { repeat(100) { shadowOf(Looper.getMainLooper()).runOneTask() } }
        frames()
        // Reset so later tests do not keep adding roots.
        ViewRootForTest.onViewCreatedCallback = null
        val items = roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }.filter { SemanticsProperties.Text in it.config }
        assertEquals(listOf("Cut", "Copy", "Paste", "Select all"), items.map { it.config[SemanticsProperties.Text][0].text })
        // Cut on "hello" with the range 1 to 3 selected removes "el", leaving "hlo".
        items[0].config[SemanticsActions.OnClick].action!!()
        frames()
        assertEquals("hlo", manager.value().annotated.text)
    }

    @Test
    fun appearedNodesAreReportedUnlessKnown() {
        val manager = e1.c_2()
        val lambda = SwitchedContentLambda2(5, a2.z2_2(a2.Ids(setOf(1))), manager)
        // Id 1 is in the known set, so node 1 is not reported.
        lambda.invoke(0, h2.o_2(1))
        assertTrue(manager.appeared.isEmpty())
        val node = h2.o_2(7)
        lambda.invoke(2, node)
        // Node 7 is unknown, so it is reported with the index it came with, and the channel gets a
        // signal.
        assertEquals(listOf(2 to node), manager.appeared)
        assertTrue(manager.k.channel.tryReceive().isSuccess)
    }

    @Test
    fun dragDeltasAreSentOnlyWithAnEventChannelAndAlwaysTracked() {
        fun pack(y: Float) = Offset(0f, y).packedValue
        val tracker = u1.d_2()
        val node = y.e0_2(null)
        val lambda = SwitchedContentLambda2(17, tracker, node)
        // Four samples at 100, 110, 120 and 130 with y at 0, 20, 40 and 60 give a positive
        // vertical velocity even while the node has no event channel.
        for (step in 0..3) lambda.invoke(t1.s_2(100L + 10 * step, pack(20f * step)), i1.b_2(pack(20f)))
        assertTrue(tracker.tracker.calculateVelocity().y > 0f)
        val channel = Channel<Any?>(Channel.UNLIMITED)
        node.x = y.EventChannel(channel)
        lambda.invoke(t1.s_2(20, pack(60f)), i1.b_2(pack(4f)))
        // Once the node has a channel, the drag delta 4 is sent wrapped in y.o_2.
        assertEquals(y.o_2(pack(4f)), channel.tryReceive().getOrNull())
    }

    @Test
    fun drawBlockDrawsOnlyAPlacedNodeUnderTheSnapshotObserver() {
        val owner = a2.e0_2(View(RuntimeEnvironment.getApplication()))
        val state = mutableStateOf(1)
        var drawn = 0
        val coordinator = z1.g1_2(z1.LayoutNode(true, owner))
        val canvas = Canvas(android.graphics.Canvas())
        // A placed node runs the block once and keeps the canvas in H, with K false.
        SwitchedContentLambda2(18, coordinator, z1.d1_2({ drawn += state.value }, coordinator)).invoke(canvas, null)
        assertEquals(1, drawn)
        assertSame(canvas, coordinator.H)
        assertFalse(coordinator.K)
        Snapshot.withMutableSnapshot { state.value = 2 }
        // The draw read state, so changing it in a snapshot invalidates the layer exactly once.
        assertEquals(1, coordinator.layerInvalidations)
        val unplaced = z1.g1_2(z1.LayoutNode(false, owner))
        // An unplaced node sets K, keeps no canvas and skips the block, so drawn stays 1.
        SwitchedContentLambda2(18, unplaced, z1.d1_2({ drawn++ }, unplaced)).invoke(canvas, null)
        assertTrue(unplaced.K)
        assertNull(unplaced.H)
        assertEquals(1, drawn)
    }
}
