/*
 * Robolectric tests for `DispatchLambda`. Each test picks a kind number, builds the lambda with a
 * target and an extra argument, invokes it, and checks the side effects on plain platform and
 * library objects. Covered effects include window insets, component callbacks, input sessions,
 * frame callbacks, focus, key handling, composition content, popups, placement, selection, menus,
 * navigation, lifecycles, drawing and animation specs. Many kinds return a `DisposeResult`, and
 * several tests call `dispose` to check that it reverses what the kind did. The `owner` helper
 * makes lifecycle owners in a chosen state, and `ClipCanvas` records draw calls instead of
 * drawing.
 */
package app.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.*
import android.view.inputmethod.*
import android.widget.FrameLayout
import androidx.compose.animation.core.*
import androidx.compose.foundation.interaction.*
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.*
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.*
import androidx.compose.ui.text.*
import androidx.compose.ui.unit.*
import androidx.compose.ui.window.PopupPositionProvider
import androidx.core.graphics.Insets
import androidx.core.view.*
import androidx.lifecycle.*
import anim.*
import cache.*
import canvas.DrawCanvas
import canvas.DrawContext
import focus.FocusMoverImpl
import interop.TouchReceiver
import java.time.Duration
import keys.KeyEventHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.*
import layout.*
import material.ColorProvider
import menu.*
import navhost.*
import navigation.*
import node.WeakEntry
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInputDevice
import org.robolectric.util.ReflectionHelpers
import platform.*
import pointer.*
import popup.*
import selection.*
import shared.SharedHolder
import textfield.*
import textinput.*
import textstate.EndpointStore
import tracking.ItemTracker
import transition.*
import unit.*

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    // Read on every use, so it always gives the current test's application.
    private val context get() = RuntimeEnvironment.getApplication()

    // `createUnsafe` builds a registry without main-thread checks, which lets tests set any state
    // directly. The registry is returned as well so tests can change state and count observers.
    private fun owner(state: Lifecycle.State): Pair<LifecycleOwner, LifecycleRegistry> {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle get() = registry
        }
        owner.registry.currentState = state
        return owner to owner.registry
    }

    // State written here posts Compose's snapshot notifications: run them before the looper is reset.
    @After
    fun runPosted() = shadowOf(Looper.getMainLooper()).idle()

    // Builds a lambda for the given kind and invokes it once with `input`. Kinds that need no
    // input get null.
    private fun call(kind: Int, target: Any?, extra: Any?, input: Any? = null) = DispatchLambda(kind, target, extra).invoke(input)

    // For kinds whose result is a `DisposeResult`, this runs and reverses the kind in one step.
    private fun dispose(kind: Int, target: Any?, extra: Any?) = (call(kind, target, extra) as DisposeResult).dispose()

    @Test
    fun insetsListenersInstalledOnceAndCounted() {
        val view = View(context)
        val holder = InsetsHolder()
        // Installing twice on the same view must count two users, not replace the first.
        val first = call(0, holder, view) as DisposeResult
        val second = call(0, holder, view) as DisposeResult
        assertEquals(2, holder.useCount)
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0)).build()
        // `insets` is reset before each dispatch so that a non-null value proves a listener ran
        // for this dispatch alone.
        fun applied(): Boolean {
            holder.insets = null
            ViewCompat.dispatchApplyWindowInsets(view, insets)
            return holder.insets != null
        }
        // After one of the two results is disposed, the listener must still be in place, because
        // one user remains.
        first.dispose()
        assertTrue(applied())
        second.dispose()
        // Once both results are disposed, dispatched insets no longer reach the holder.
        assertFalse(applied())
    }

    @Test
    fun componentCallbacksRegisteredOnTheApplication() {
        val configCache = mutableMapOf<Any?, Any?>("icon" to 1)
        val memoryCache = mutableMapOf<Any?, Any?>("image" to 2)
        val configuration = Configuration(context.resources.configuration)
        // Kinds 1 and 2 register their callbacks on the application context. The calls below
        // therefore go through the application's own callback dispatch.
        call(1, context, ConfigurationCallbacks(configuration, configCache))
        call(2, context, MemoryCallbacks(memoryCache))
        // A changed font scale is a configuration change, which is expected to clear the
        // configuration cache. `onLowMemory` is expected to clear the memory cache.
        context.onConfigurationChanged(Configuration(configuration).apply { fontScale = 2f })
        context.onLowMemory()
        assertTrue(configCache.isEmpty() && memoryCache.isEmpty())
    }

    @Test
    fun inputSessionStartedAndDisposed() {
        val view = View(context)
        val host = InputHost(InputService(PlatformInput(view)))
        // Kind 3 starts an input session for the edit request. The host is kept in the session's
        // disposer so that kind 4 can later tear the session down through it.
        val session = call(3, object : editing.EditRequest {}, host) as InputSession
        assertSame(host, session.disposer.host)
        var closed = 0
        val ref = ConnectionRef(object : BaseInputConnection(view, false) {
            override fun closeConnection() {
                closed++
            }
        })
        // A null weak entry sits next to the live one, so disposal must skip entries whose
        // connection is gone.
        session.connections.add(WeakEntry(ref))
        session.connections.add(WeakEntry(null))
        host.service.currentSession.set(session)
        host.service.platformInput.inputStarted = true
        // Kind 4 should close the live connection exactly once, clear its reference, empty the
        // list, mark the session disposed, and reset the service's current session and its started
        // flag.
        call(4, session, host)
        assertEquals(1, closed)
        assertTrue(ref.connection == null && session.disposed && session.connections.size == 0)
        assertTrue(host.service.currentSession.get() == null && !host.service.platformInput.inputStarted)
    }

    @Test
    fun frameCallbacksRemoved() {
        val dispatcher = FrameDispatcher()
        val pending = FrameCallbackHandle {}
        dispatcher.pendingCallbacks.add(pending)
        // Kind 5 removes the given handle from the dispatcher's pending list.
        call(5, dispatcher, pending)
        assertTrue(dispatcher.pendingCallbacks.isEmpty())

        val choreographer = Choreographer.getInstance()
        val ran = mutableListOf<String>()
        val drop = FrameCallbackHandle { ran.add("drop") }
        // Two callbacks are posted and only `drop` is removed by kind 6, so after the frame runs,
        // only "keep" appears.
        choreographer.postFrameCallback { ran.add("keep") }
        choreographer.postFrameCallback(drop)
        call(6, ChoreographerClock(choreographer), drop)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("keep"), ran)
    }

    @Test
    fun focusSearchClimbsFromTheViewToTheRoot() {
        val root = FrameLayout(context)
        // The forward-focus id points to `next`, which sits inside a nested group, so the search
        // has to look beyond `start`'s own siblings to reach it.
        val start = View(context).apply { nextFocusForwardId = 3 }
        val group = FrameLayout(context)
        val next = View(context).apply { id = 3 }
        group.addView(next)
        root.addView(start)
        root.addView(group)
        // This constructor takes the root and the expected target. It returns true only when the
        // id lookup starting from `start` lands on that exact view.
        assertTrue(DispatchLambda(root, next).invoke(start) as Boolean)
        assertFalse(DispatchLambda(root, group).invoke(start) as Boolean)
        // With an id that no view has, the search finds nothing and the result is false.
        start.nextFocusForwardId = 99
        assertFalse(DispatchLambda(root, next).invoke(start) as Boolean)
    }

    // The fake device has id 7 and reports the D-pad source. The event itself can claim a
    // different `source`, which is how the last check in the next test gets a keyboard event from
    // a D-pad device.
    private fun dpadKey(keyCode: Int, source: Int = InputDevice.SOURCE_DPAD): KeyEventHolder {
        val device = ShadowInputDevice.makeInputDeviceNamed("dpad")
        ReflectionHelpers.setField(device, "mId", 7)
        ReflectionHelpers.setField(device, "mSources", InputDevice.SOURCE_DPAD)
        val event = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, 0, 7, 0, 0, source)
        shadowOf(event).setDevice(device)
        return KeyEventHolder(event)
    }

    @Test
    fun dpadKeysMoveFocusAndCenterShowsKeyboard() {
        val moves = mutableListOf<Int>()
        val mover = object : FocusMoverImpl(View(context)) {
            override fun moveFocus(direction: Int) = moves.add(direction)
        }
        val lambda = DispatchLambda(12, mover, TextFieldState(KeyboardControllerImpl(View(context))))
        // Key codes 19 to 22 are D-pad up, down, left and right. Each one must be consumed and
        // mapped, in that order, to focus directions 5, 6, 3 and 4.
        for (key in 19..22) assertTrue(lambda.invoke(dpadKey(key)) as Boolean)
        assertEquals(listOf(5, 6, 3, 4), moves)
        // D-pad center is consumed and shows the soft keyboard through the text field state's
        // keyboard controller.
        assertTrue(lambda.invoke(dpadKey(KeyEvent.KEYCODE_DPAD_CENTER)) as Boolean)
        assertTrue(shadowOf(context.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
        // The same up key with a keyboard source is not handled and moves no focus, so the count
        // stays at 4.
        assertFalse(lambda.invoke(dpadKey(KeyEvent.KEYCODE_DPAD_UP, InputDevice.SOURCE_KEYBOARD)) as Boolean)
        assertEquals(4, moves.size)
    }

    @Test
    fun compositionContentSetByLifecycleState() {
        val (owner, registry) = owner(Lifecycle.State.INITIALIZED)
        val wrapper = CompositionWrapper(HostComposition())
        val first: (Any?, Any?) -> Any? = { _, _ -> "first" }
        val second: (Any?, Any?) -> Any? = { _, _ -> "second" }
        // While the owner is only INITIALIZED, kind 8 attaches to its lifecycle but sets no
        // content yet.
        call(8, wrapper, first, ViewTreeOwners(owner))
        assertSame(registry, wrapper.addedLifecycle)
        assertNull(wrapper.original.content)
        registry.currentState = Lifecycle.State.CREATED
        // Once the lifecycle is at least CREATED, the content is set, wrapped in a `y0.d_2`.
        call(8, wrapper, second, ViewTreeOwners(owner))
        assertTrue(wrapper.original.content is y0.d_2)
        wrapper.disposed = true
        // After the wrapper is disposed, a new call must not replace the last content.
        call(8, wrapper, first, ViewTreeOwners(owner))
        assertSame(second, wrapper.lastContent)
    }

    @Test
    fun popupPlacedByTheNewProvider() {
        // The anchor spans (10, 20) to (110, 60) in a 1000 by 2000 window, with a 50 by 30 popup.
        val popup = PopupLayout(IntRect(10, 20, 110, 60), IntSize(1000, 2000), IntSize(50, 30), LayoutDirection.Ltr)
        val below = object : PopupPositionProvider {
            override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize) =
                IntOffset(anchorBounds.left, anchorBounds.bottom)
        }
        // The provider returns the anchor's left and bottom, so kind 9 must place the popup at
        // (10, 60).
        assertTrue(call(9, popup, below) is PopupDisposeResult)
        assertEquals(10 to 60, popup.params.x to popup.params.y)
    }

    @Test
    fun disposeResultsUndoWhatTheKindsDid() {
        val tracker = ItemTracker().apply { items.add("a") }
        // Kind 10 removes the item at once, and disposing its result adds it back.
        val removed = call(10, tracker, "a") as DisposeResult
        assertFalse("a" in tracker.items)
        removed.dispose()
        assertTrue("a" in tracker.items)

        val source = MutableInteractionSource()
        val press = PressInteraction.Press(Offset.Zero)
        val pressed = mutableStateOf<Any?>(press)
        val emitted = mutableListOf<Interaction>()
        runBlocking {
            val job = launch(start = CoroutineStart.UNDISPATCHED) { source.interactions.collect { emitted.add(it) } }
            // Disposing kind 13 while a press is held should emit a `Cancel` for that same press
            // and clear the state. The yield lets the collector take the emission before it is
            // cancelled.
            dispose(13, pressed, source)
            yield()
            job.cancel()
        }
        assertNull(pressed.value)
        assertSame(press, (emitted.single() as PressInteraction.Cancel).press)

        val navigator = NavigatorHandle().apply { transitionsInProgress.addAll(listOf("e1", "e2", "e3")) }
        // Disposing kind 21 removes the entries listed in the state from the navigator's
        // in-progress set, leaving only "e3".
        dispose(21, mutableStateOf(listOf("e1", "e2")), navigator)
        assertEquals(setOf("e3"), navigator.transitionsInProgress)

        val animations = AnimationTracker()
        // Adding an entry marks the tracker as running, and disposing the result removes the entry
        // again.
        val added = call(29, animations, TrackedAnimation()) as DisposeResult
        assertTrue(animations.entries.size == 1 && animations.running.value)
        added.dispose()
        assertTrue(animations.entries.isEmpty())
    }

    @Test
    fun backKeyUpClearsTheSelectionHandle() {
        val state = TextFieldState(null).apply { handle = HandleState.Selection }
        val manager = SelectionManager(TextValue(AnnotatedString("hello"), TextRange(1, 4)), state, null)
        val lambda = DispatchLambda(11, state, manager)
        val backUp = KeyEventHolder(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // A back key-up while a selection handle shows is consumed. It hides the handle and
        // collapses the selection 1 to 4 to its end, 4.
        assertTrue(lambda.invoke(backUp) as Boolean)
        assertEquals(HandleState.None, state.handle)
        assertEquals(TextRange(4), manager.value().selection)
        // With no handle left to clear, the same key is no longer consumed.
        assertFalse(lambda.invoke(backUp) as Boolean)
    }

    @Test
    fun regexMatchesGiveFirstStartAndLastEnd() {
        // -1 marks "no match seen yet", so the first match can set the start and later matches
        // leave it alone.
        val first = Ref.IntRef().apply { element = -1 }
        val end = Ref.IntRef()
        // "12abc45de" matches "abc" at 2 to 5 and "de" at 7 to 9. The kept values are the first
        // start, 2, and the last end, 9.
        Regex("[a-z]+").findAll("12abc45de").forEach { call(14, first, end, it) }
        assertEquals(2 to 9, first.element to end.element)
    }

    @Test
    fun placementWithLayersAndZIndex() {
        // The placement scope has a parent width of 200 in left-to-right layout.
        val scope = PlacementScope(200, LayoutDirection.Ltr)
        val block: GraphicsLayerScope.() -> Unit = { alpha = 0.5f }
        val withModifier = MeasuredItem(30, 10, Offsets.pack(1, 2))
        // Kinds 15 and 16 must both pass the same layer block through, whether it comes from a
        // layer modifier or a layer node. The stored position stays as given.
        call(15, withModifier, graphics.LayerModifier(block), scope)
        val withNode = MeasuredItem(30, 10)
        call(16, withNode, graphics.LayerNode(block), scope)
        assertSame(block, withModifier.layerBlock)
        assertSame(block, withNode.layerBlock)
        assertEquals(Offsets.pack(1, 2), withModifier.position)
        val animated = MeasuredItem(30, 10, Offsets.pack(5, 6))
        // Kind 27 applies the item's z-index of 3 without a layer block, and keeps the position.
        call(27, animated, AnimatedItem(3f), scope)
        assertEquals(Offsets.pack(5, 6), animated.position)
        assertEquals(3f, animated.zIndex, 0f)
        assertNull(animated.layerBlock)
    }

    @Test
    fun pointerDragUpdatesSelectionOnlyWithFocusAndLayout() {
        // The layout result maps every position to offset 3, so any drag that is handled ends the
        // selection at 3.
        val state = TextFieldState(null).apply { layout = LayoutResult { 3 } }
        val manager = SelectionManager(TextValue(AnnotatedString("hello"), TextRange(1)), state, null).apply { focused = true }
        val lambda = DispatchLambda(17, SharedHolder(manager), SelectionAdjustment.None)
        // Returns whether the lambda consumed the change, which is the signal that a selection
        // update took place.
        fun drag(x: Float) = PointerChange(Offset(x, 5f).packedValue).also { lambda.invoke(it) }.isConsumed
        // Focused and laid out: the drag is consumed and the selection grows from its anchor at 1
        // to 3.
        assertTrue(drag(30f))
        assertEquals(TextRange(1, 3), manager.value().selection)
        state.layout = null
        // Without a layout result, the drag is not consumed.
        assertFalse(drag(0f))
        manager.focused = false
        state.layout = LayoutResult { 0 }
        // Without focus, the drag is refused even with a layout, so the selection stays at 1 to 3.
        assertFalse(drag(0f))
        assertEquals(TextRange(1, 3), manager.value().selection)
    }

    @Test
    fun textMenuItemsEnabledByState() {
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "x"))
        val manager = SelectionManager(TextValue(AnnotatedString("hello"), TextRange(1, 3)), null, AndroidClipboard(clipboard))
        // Kind 18 fills a fresh menu scope for the manager. Only the enabled flags of its four
        // items are compared.
        fun items(manager: SelectionManager) = x.e_2().also { call(18, manager, MenuState(), it) }.a.map { it.enabled }
        // Editable, with a partial selection and clipboard text, all four items are enabled.
        assertEquals(listOf(true, true, true, true), items(manager))
        manager.editable.value = false
        // When not editable, the first and third items turn off.
        assertEquals(listOf(false, true, false, true), items(manager))
        manager.editable.value = true
        manager.transformation = MaskTransformation()
        // With a masking transformation, the first two items turn off and the third comes back.
        assertEquals(listOf(false, false, true, true), items(manager))
        val all = SelectionManager(TextValue(AnnotatedString("hello"), TextRange(0, 5)), null, null)
        // With the whole text selected and no clipboard, only the first two items are enabled.
        assertEquals(listOf(true, true, false, false), items(all))
    }

    @Test
    fun navigationOptionsPopToTheGraphsStart() {
        // The root graph starts at graph 2, whose start destination is 3. The target graph 4 is a
        // different child of the root.
        val root = DestinationGraph(1)
        val startGraph = DestinationGraph(2, root)
        root.startDestination = startGraph
        startGraph.startDestination = Destination(3, startGraph)
        val other = DestinationGraph(4, root)
        val controller = Controller(root)
        controller.backQueue.add(BackStackEntry(Destination(5, DestinationGraph(6, root))))
        val options = OptionsBuilder()
        // When the current entry is outside `other`, kind 19 is expected to set no animations, pop
        // up to the start destination 3 without removing it, and save state.
        call(19, other, controller, options)
        assertEquals(0, options.animations.enter + options.animations.exit)
        assertEquals(3, options.popUpToId)
        assertTrue(options.saveState && !options.inclusive)
        controller.backQueue.add(BackStackEntry(Destination(7, other)))
        val same = OptionsBuilder()
        // Once the current entry belongs to `other`, no pop-up target is set and the id stays -1.
        call(19, other, controller, same)
        assertEquals(-1, same.popUpToId)
    }

    @Test
    fun lifecycleObserverMovedBetweenOwners() {
        val controller = Controller(DestinationGraph(1))
        val (first, firstRegistry) = owner(Lifecycle.State.RESUMED)
        val (second, secondRegistry) = owner(Lifecycle.State.CREATED)
        // Moving the controller to the first owner returns a no-op result.
        assertTrue(call(20, controller, first) is NoOpResult)
        call(20, controller, second)
        // The repeated call with the same owner must not add a second observer. The counts 0 and 1
        // also show that the observer left the first owner.
        call(20, controller, second)
        // The controller's host state follows the owner it is attached to now.
        assertEquals(Lifecycle.State.CREATED, controller.hostLifecycleState)
        assertEquals(0 to 1, firstRegistry.observerCount to secondRegistry.observerCount)
    }

    // Stands in for a real canvas and keeps the arguments of the last clip-out and round-rect
    // calls, plus the paint colour.
    private class ClipCanvas : Canvas() {
        var clip: List<Float>? = null
        var roundRect: List<Float>? = null
        var color = 0
        override fun clipOutRect(left: Float, top: Float, right: Float, bottom: Float): Boolean {
            clip = listOf(left, top, right, bottom)
            return true
        }

        override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float, paint: Paint) {
            roundRect = listOf(left, top, right, bottom, rx)
            color = paint.color
        }
    }

    @Test
    fun outlinedLabelCutOutInBothDirections() {
        // Runs kind 22 inside a real draw scope and returns the clipped-out rectangle, null if
        // none, together with how many times the content was drawn.
        fun cutOut(direction: LayoutDirection, labelWidth: Float): Pair<List<Float>?, Int> {
            val canvas = ClipCanvas()
            var drawn = 0
            val drawScope = CanvasDrawScope()
            // The scope draws through the real draw scope but counts `drawContent`, to show the
            // content is drawn once in every case.
            val scope = object : ContentDrawScope, DrawScope by drawScope {
                override fun drawContent() {
                    drawn++
                }
            }
            val labelSize = mutableStateOf(Size(labelWidth, 20f))
            drawScope.draw(Density(1f), direction, androidx.compose.ui.graphics.Canvas(canvas), Size(200f, 100f)) {
                call(22, labelSize::value, PaddingValues(start = 16.dp), scope)
            }
            return canvas.clip to drawn
        }
        // With density 1, a start padding of 16 and a label width of 50, the cut runs from 16 - 4
        // = 12 to 16 + 50 + 4 = 70. The label height of 20 is centred on the top edge, giving -10
        // to 10.
        assertEquals(listOf(12f, -10f, 70f, 10f) to 1, cutOut(LayoutDirection.Ltr, 50f))
        // Right-to-left mirrors this in the 200-wide box: 200 - 16 - 50 - 4 = 130 to 200 - 16 + 4
        // = 188.
        assertEquals(listOf(130f, -10f, 188f, 10f) to 1, cutOut(LayoutDirection.Rtl, 50f))
        // A label of zero width clips nothing, but the content is still drawn.
        assertEquals(null to 1, cutOut(LayoutDirection.Ltr, 0f))
    }

    @Test
    fun endpointRangeFromOtherToNew() {
        val store = EndpointStore()
        val start = Endpoint(2, 1L)
        val end = Endpoint(7, 1L)
        // Kind 23 stores a range that starts at the first endpoint and ends at the second.
        call(23, store, start, end)
        assertEquals(EndpointRange(start, end), store.current.value)
    }

    @Test
    fun outlineBuiltOnceAndDrawnWithTheColour() {
        val size = Size(100f, 40f).packedValue
        val cache = CacheScope(size, LayoutDirection.Ltr, 2f)
        var color = Color.RED
        // Kind 25 builds the draw result once and stores it in the cache. The colour is read
        // through the provider when drawing happens.
        val result = call(25, graphics.OutlineShape(4f), ColorProvider { color }, cache) as DrawResult
        assertSame(result, cache.drawResult)
        val canvas = ClipCanvas()
        // Changing the colour after the result is built shows that the colour is read when
        // drawing, not when building.
        color = Color.BLUE
        result.block.invoke(drawing.DrawScope(DrawContext(DrawCanvas(canvas), size)))
        // The round rect covers the whole 100 by 40 size, with a corner radius of 4 times density
        // 2, which is 8.
        assertEquals(listOf(0f, 0f, 100f, 40f, 8f), canvas.roundRect)
        assertEquals(Color.BLUE, canvas.color)
    }

    @Test
    fun touchInteropStateDecidedByTheDownEvent() {
        val receiver = TouchReceiver()
        var answer = true
        val seen = mutableListOf<Int>()
        // The filter records each action code it is asked about and returns whatever `answer`
        // currently holds.
        val lambda = DispatchLambda(26, receiver, InteropFilter { seen.add(it.actionMasked); answer })
        fun send(action: Int, state: DispatchState) {
            lambda.invoke(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
            assertEquals(state, receiver.state)
        }
        send(MotionEvent.ACTION_DOWN, DispatchState.Dispatching)
        answer = false
        // A move is passed to the filter, but it does not change the state decided by the
        // preceding down.
        send(MotionEvent.ACTION_MOVE, DispatchState.Dispatching)
        // Only a new down takes the filter's answer again, so false now gives `NotDispatching`.
        // Action codes 0, 2, 0 are down, move, down.
        send(MotionEvent.ACTION_DOWN, DispatchState.NotDispatching)
        assertEquals(listOf(0, 2, 0), seen)
    }

    @Test
    fun sizeTransformSpecWithSpringFallback() {
        val scope = SizeTransitionScope()
        // Only "a" and "b" have target sizes, so a lookup for any other target must fall back.
        scope.targetSizes["a"] = mutableStateOf(IntSizeValue(Offsets.pack(10, 20)))
        scope.targetSizes["b"] = mutableStateOf(IntSizeValue(Offsets.pack(30, 40)))
        var seen: Pair<Any?, Any?>? = null
        val tween = tween<Any?>(300)
        // Builds a size transform that records its from and to sizes and returns `result`, then
        // runs kind 28 for a segment from "a" to the given target.
        fun spec(result: FiniteAnimationSpec<Any?>?, to: String) =
            call(28, scope, SizeTransformRef(mutableStateOf(SizeTransform(true) { from, to -> seen = from to to; result })), Segment("a", to))
        // The spec returned by the transform is passed through unchanged, and the transform
        // receives the stored sizes of "a" and "b".
        assertSame(tween, spec(tween, "b"))
        assertEquals(IntSizeValue(Offsets.pack(10, 20)) to IntSizeValue(Offsets.pack(30, 40)), seen)
        // For an unknown target, the target size given to the transform is `IntSizeValue(0L)`.
        // When the transform returns null, a spring spec is used instead.
        assertTrue(spec(null, "missing") is SpringSpec<*>)
        assertEquals(IntSizeValue(0L), seen!!.second)
        // With no size transform at all, the result is also a spring spec.
        assertTrue(call(28, scope, SizeTransformRef(mutableStateOf(null)), Segment("a", "b")) is SpringSpec<*>)
    }
}
