package app.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.Choreographer
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.animation.core.*
import androidx.compose.foundation.interaction.*
import androidx.compose.foundation.layout.*
import androidx.compose.runtime.*
import androidx.compose.ui.geometry.*
import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.*
import androidx.compose.ui.unit.*
import androidx.compose.ui.window.*
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.*
import anim.*
import cache.*
import canvas.*
import drawing.*
import focus.*
import graphics.*
import interop.*
import java.time.Duration
import keys.*
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.*
import layout.*
import material.*
import menu.*
import navhost.*
import navigation.*
import node.*
import org.junit.Assert.*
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
import regex.*
import selection.*
import shared.*
import textfield.*
import textinput.*
import textstate.*
import tracking.*
import transition.*
import unit.*

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun owner(state: Lifecycle.State): Pair<LifecycleOwner, LifecycleRegistry> {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle get() = registry
        }
        owner.registry.currentState = state
        return owner to owner.registry
    }

    private fun sizeOf(width: Float, height: Float) = Size(width, height).packedValue

    @Test
    fun insetsListenersInstalledOnceAndCounted() {
        val view = View(context)
        val holder = InsetsHolder()
        val first = DispatchLambda(0, holder, view).invoke(null) as DisposeResult
        val second = DispatchLambda(0, holder, view).invoke(null) as DisposeResult
        assertEquals(2, holder.useCount)
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0)).build()
        fun applied(): Boolean {
            holder.insets = null
            ViewCompat.dispatchApplyWindowInsets(view, insets)
            return holder.insets != null
        }
        assertTrue(applied())
        // The listener stays while one user is left.
        first.dispose()
        assertTrue(applied())
        second.dispose()
        assertFalse(applied())
    }

    @Test
    fun componentCallbacksRegisteredOnTheApplication() {
        val app = context
        val configCache = mutableMapOf<Any?, Any?>("icon" to 1)
        val memoryCache = mutableMapOf<Any?, Any?>("image" to 2)
        val configuration = Configuration(app.resources.configuration)
        val configResult = DispatchLambda(1, app, ConfigurationCallbacks(configuration, configCache)).invoke(null) as DisposeResult
        val memoryResult = DispatchLambda(2, app, MemoryCallbacks(memoryCache)).invoke(null) as DisposeResult
        app.onConfigurationChanged(Configuration(configuration).apply { fontScale = 2f })
        app.onLowMemory()
        assertTrue(configCache.isEmpty() && memoryCache.isEmpty())
        configResult.dispose()
        memoryResult.dispose()
        configCache["icon"] = 1
        memoryCache["image"] = 2
        app.onConfigurationChanged(Configuration(configuration).apply { fontScale = 3f })
        app.onLowMemory()
        assertEquals(mapOf<Any?, Any?>("icon" to 1), configCache)
        assertEquals(mapOf<Any?, Any?>("image" to 2), memoryCache)
    }

    @Test
    fun inputSessionStartedAndDisposed() {
        val view = View(context)
        val service = InputService(PlatformInput(view))
        val host = InputHost(service)
        val session = DispatchLambda(3, editing.EditRequest { null }, host).invoke(null) as InputSession
        assertSame(host, session.disposer.host)
        var closed = 0
        val connection = object : BaseInputConnection(view, false) {
            override fun closeConnection() {
                closed++
                super.closeConnection()
            }
        }
        val ref = ConnectionRef(connection)
        session.connections.add(WeakEntry(ref))
        session.connections.add(WeakEntry(null))
        service.currentSession.set(session)
        service.platformInput.inputStarted = true
        DispatchLambda(4, session, host).invoke(null)
        assertEquals(1, closed)
        assertTrue(ref.connection == null && session.disposed && session.connections.size == 0)
        assertTrue(service.currentSession.get() == null && !service.platformInput.inputStarted)
    }

    @Test
    fun frameCallbacksRemoved() {
        val dispatcher = FrameDispatcher()
        val pending = FrameCallbackHandle {}
        dispatcher.pendingCallbacks.add(pending)
        DispatchLambda(5, dispatcher, pending).invoke(null)
        assertTrue(dispatcher.pendingCallbacks.isEmpty())

        val choreographer = Choreographer.getInstance()
        val ran = mutableListOf<String>()
        val keep = FrameCallbackHandle { ran.add("keep") }
        val drop = FrameCallbackHandle { ran.add("drop") }
        choreographer.postFrameCallback(keep)
        choreographer.postFrameCallback(drop)
        DispatchLambda(6, ChoreographerClock(choreographer), drop).invoke(null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("keep"), ran)
    }

    @Test
    fun focusSearchClimbsFromTheViewToTheRoot() {
        val root = LinearLayout(context)
        val start = View(context).apply { id = 1; nextFocusForwardId = 3 }
        val group = FrameLayout(context).apply { id = 2 }
        val next = View(context).apply { id = 3 }
        group.addView(next)
        root.addView(start)
        root.addView(group)
        assertTrue(DispatchLambda(root, next).invoke(start) as Boolean)
        assertFalse(DispatchLambda(root, group).invoke(start) as Boolean)
        start.nextFocusForwardId = 99
        assertFalse(DispatchLambda(root, next).invoke(start) as Boolean)
    }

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
            override fun moveFocus(direction: Int): Boolean {
                moves.add(direction)
                return true
            }
        }
        val field = TextFieldState(KeyboardControllerImpl(View(context)))
        val lambda = DispatchLambda(12, mover, field)
        for (key in listOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT)) {
            assertTrue(lambda.invoke(dpadKey(key)) as Boolean)
        }
        assertEquals(listOf(5, 6, 3, 4), moves)
        assertTrue(lambda.invoke(dpadKey(KeyEvent.KEYCODE_DPAD_CENTER)) as Boolean)
        val imm = context.getSystemService(InputMethodManager::class.java)!!
        assertTrue(shadowOf(imm).isSoftInputVisible)
        // A keyboard source and a key up are left alone.
        assertFalse(lambda.invoke(dpadKey(KeyEvent.KEYCODE_DPAD_UP, InputDevice.SOURCE_KEYBOARD)) as Boolean)
        assertFalse(lambda.invoke(KeyEventHolder(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP))) as Boolean)
        assertEquals(4, moves.size)
    }

    @Test
    fun compositionContentSetByLifecycleState() {
        val (owner, registry) = owner(Lifecycle.State.INITIALIZED)
        val wrapper = CompositionWrapper(HostComposition())
        val first: (Any?, Any?) -> Any? = { _, _ -> "first" }
        DispatchLambda(8, wrapper, first).invoke(ViewTreeOwners(owner))
        assertSame(registry, wrapper.addedLifecycle)
        assertNull(wrapper.original.content)
        registry.currentState = Lifecycle.State.CREATED
        wrapper.original.content = null
        val second: (Any?, Any?) -> Any? = { _, _ -> "second" }
        DispatchLambda(8, wrapper, second).invoke(ViewTreeOwners(owner))
        assertTrue(wrapper.original.content is y0.d_2)
        wrapper.disposed = true
        DispatchLambda(8, wrapper, first).invoke(ViewTreeOwners(owner))
        assertSame(second, wrapper.lastContent)
    }

    @Test
    fun popupPlacedByTheNewProvider() {
        val popup = PopupLayout(IntRect(10, 20, 110, 60), IntSize(1000, 2000), IntSize(50, 30), LayoutDirection.Ltr)
        val below = object : PopupPositionProvider {
            override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize) =
                IntOffset(anchorBounds.left, anchorBounds.bottom)
        }
        assertTrue(DispatchLambda(9, popup, below).invoke(null) is PopupDisposeResult)
        assertEquals(10 to 60, popup.params.x to popup.params.y)
    }

    @Test
    fun disposeResultsUndoWhatTheKindsDid() {
        val tracker = ItemTracker().apply { items.add("a") }
        val removed = DispatchLambda(10, tracker, "a").invoke(null) as DisposeResult
        assertFalse("a" in tracker.items)
        removed.dispose()
        assertTrue("a" in tracker.items)

        val source = MutableInteractionSource()
        val press = PressInteraction.Press(Offset.Zero)
        val pressed = mutableStateOf<Any?>(press)
        val emitted = mutableListOf<Interaction>()
        runBlocking {
            val job = launch(start = CoroutineStart.UNDISPATCHED) { source.interactions.collect { emitted.add(it) } }
            (DispatchLambda(13, pressed, source).invoke(null) as DisposeResult).dispose()
            yield()
            job.cancel()
        }
        assertNull(pressed.value)
        assertSame(press, (emitted.single() as PressInteraction.Cancel).press)

        val navigator = NavigatorHandle().apply { transitionsInProgress.addAll(listOf("e1", "e2", "e3")) }
        (DispatchLambda(21, mutableStateOf(listOf("e1", "e2")), navigator).invoke(null) as DisposeResult).dispose()
        assertEquals(setOf("e3"), navigator.transitionsInProgress)

        val animations = AnimationTracker()
        val alpha = TrackedAnimation("alpha")
        val added = DispatchLambda(29, animations, alpha).invoke(null) as DisposeResult
        assertEquals(listOf(alpha), animations.entries)
        assertTrue(animations.running.value)
        added.dispose()
        assertTrue(animations.entries.isEmpty())
    }

    @Test
    fun backKeyUpClearsTheSelectionHandle() {
        val state = TextFieldState(null).apply { handle = HandleState.Selection }
        val manager = SelectionManager(TextValue(AnnotatedString("hello"), TextRange(1, 4)), state, null)
        val lambda = DispatchLambda(11, state, manager)
        val backUp = KeyEventHolder(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(lambda.invoke(KeyEventHolder(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) as Boolean)
        assertTrue(lambda.invoke(backUp) as Boolean)
        assertEquals(HandleState.None, state.handle)
        assertEquals(TextRange(4), manager.value().selection)
        assertFalse(lambda.invoke(backUp) as Boolean)
    }

    @Test
    fun regexMatchesGiveFirstStartAndLastEnd() {
        val first = Ref.IntRef().apply { element = -1 }
        val end = Ref.IntRef()
        Regex("[a-z]+").findAll("12abc45de").forEach { DispatchLambda(14, first, end).invoke(Match(it)) }
        assertEquals(2, first.element)
        assertEquals(9, end.element)
    }

    @Test
    fun placementWithLayersAndZIndex() {
        val scope = PlacementScope(200, LayoutDirection.Ltr)
        val block: GraphicsLayerScope.() -> Unit = { alpha = 0.5f }
        val withModifier = MeasuredItem(30, 10, Offsets.pack(1, 2))
        DispatchLambda(15, withModifier, LayerModifier(block)).invoke(scope)
        val withNode = MeasuredItem(30, 10)
        DispatchLambda(16, withNode, LayerNode(block)).invoke(scope)
        assertSame(block, withModifier.layerBlock)
        assertSame(block, withNode.layerBlock)
        assertEquals(Offsets.pack(1, 2), withModifier.position)
        val animated = MeasuredItem(30, 10, Offsets.pack(5, 6))
        DispatchLambda(27, animated, AnimatedItem(3f)).invoke(scope)
        assertEquals(Offsets.pack(5, 6), animated.position)
        assertEquals(3f, animated.zIndex, 0f)
        assertNull(animated.layerBlock)
    }

    @Test
    fun pointerDragUpdatesSelectionOnlyWithFocusAndLayout() {
        val state = TextFieldState(null).apply { layout = LayoutResult { 3 } }
        val manager = SelectionManager(TextValue(AnnotatedString("hello"), TextRange(1)), state, null).apply { focused = true }
        val lambda = DispatchLambda(17, SharedHolder(manager), SelectionAdjustment.None)
        val change = PointerChange(Offset(30f, 5f).packedValue)
        lambda.invoke(change)
        assertTrue(change.isConsumed)
        assertEquals(TextRange(1, 3), manager.value().selection)
        state.layout = null
        val unlaidOut = PointerChange(0L)
        lambda.invoke(unlaidOut)
        manager.focused = false
        state.layout = LayoutResult { 0 }
        val unfocused = PointerChange(0L)
        lambda.invoke(unfocused)
        assertFalse(unlaidOut.isConsumed || unfocused.isConsumed)
        assertEquals(TextRange(1, 3), manager.value().selection)
    }

    @Test
    fun textMenuItemsEnabledByState() {
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "x"))
        val manager = SelectionManager(TextValue(AnnotatedString("hello"), TextRange(1, 3)), null, AndroidClipboard(clipboard))
        fun items() = MenuBuilder().also { DispatchLambda(18, manager, MenuState()).invoke(it) }.items
        assertEquals(listOf(true, true, true, true), items().map { it.enabled })
        manager.editable.value = false
        assertEquals(listOf(false, true, false, true), items().map { it.enabled })
        manager.editable.value = true
        manager.transformation = MaskTransformation()
        assertEquals(listOf(false, false, true, true), items().map { it.enabled })
        val all = SelectionManager(TextValue(AnnotatedString("hello"), TextRange(0, 5)), null, null)
        val allItems = MenuBuilder().also { DispatchLambda(18, all, MenuState()).invoke(it) }.items
        assertEquals(listOf(true, true, false, false), allItems.map { it.enabled })
    }

    @Test
    fun navigationOptionsPopToTheGraphsStart() {
        val root = DestinationGraph(1)
        val startGraph = DestinationGraph(2, root)
        val home = Destination(3, startGraph)
        root.startDestination = startGraph
        startGraph.startDestination = home
        val other = DestinationGraph(4, root)
        val controller = Controller(root)
        controller.backQueue.add(BackStackEntry(Destination(5, DestinationGraph(6, root))))
        val options = OptionsBuilder()
        DispatchLambda(19, other, controller).invoke(options)
        assertEquals(0, options.animations.enter + options.animations.exit)
        // The last step of the start chain, not the start graph itself.
        assertEquals(3, options.popUpToId)
        assertTrue(options.saveState && !options.inclusive)
        // The current entry's parent is in the hierarchy: nothing popped.
        controller.backQueue.add(BackStackEntry(Destination(7, other)))
        val same = OptionsBuilder()
        DispatchLambda(19, other, controller).invoke(same)
        assertEquals(-1, same.popUpToId)
    }

    @Test
    fun lifecycleObserverMovedBetweenOwners() {
        val controller = Controller(DestinationGraph(1))
        val (first, firstRegistry) = owner(Lifecycle.State.RESUMED)
        val (second, secondRegistry) = owner(Lifecycle.State.CREATED)
        assertTrue(DispatchLambda(20, controller, first).invoke(null) is NoOpResult)
        assertEquals(Lifecycle.State.RESUMED, controller.hostLifecycleState)
        DispatchLambda(20, controller, second).invoke(null)
        DispatchLambda(20, controller, second).invoke(null)
        assertEquals(Lifecycle.State.CREATED, controller.hostLifecycleState)
        assertEquals(0, firstRegistry.observerCount)
        assertEquals(1, secondRegistry.observerCount)
    }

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
        fun cutOut(direction: LayoutDirection, labelWidth: Float): Pair<List<Float>?, Int> {
            val canvas = ClipCanvas()
            var drawn = 0
            val drawScope = CanvasDrawScope()
            val scope = object : ContentDrawScope, androidx.compose.ui.graphics.drawscope.DrawScope by drawScope {
                override fun drawContent() {
                    drawn++
                }
            }
            val labelSize = mutableStateOf(Size(labelWidth, 20f))
            drawScope.draw(Density(1f), direction, androidx.compose.ui.graphics.Canvas(canvas), Size(200f, 100f)) {
                DispatchLambda(22, labelSize::value, PaddingValues(start = 16.dp)).invoke(scope)
            }
            return canvas.clip to drawn
        }
        assertEquals(listOf(12f, -10f, 70f, 10f) to 1, cutOut(LayoutDirection.Ltr, 50f))
        assertEquals(listOf(130f, -10f, 188f, 10f) to 1, cutOut(LayoutDirection.Rtl, 50f))
        assertEquals(null to 1, cutOut(LayoutDirection.Ltr, 0f))
    }

    @Test
    fun endpointRangeFromOtherToNew() {
        val store = EndpointStore()
        val start = Endpoint(2, 1L)
        val end = Endpoint(7, 1L)
        DispatchLambda(23, store, start).invoke(end)
        assertEquals(EndpointRange(start, end), store.current.value)
    }

    @Test
    fun outlineBuiltOnceAndDrawnWithTheColour() {
        val cache = CacheScope(sizeOf(100f, 40f), LayoutDirection.Ltr, 2f)
        var color = Color.RED
        val result = DispatchLambda(25, OutlineShape(4f), ColorProvider { color }).invoke(cache) as DrawResult
        assertSame(result, cache.drawResult)
        val canvas = ClipCanvas()
        color = Color.BLUE
        result.block.invoke(DrawScope(DrawContext(DrawCanvas(canvas), sizeOf(100f, 40f))))
        assertEquals(listOf(0f, 0f, 100f, 40f, 8f), canvas.roundRect)
        assertEquals(Color.BLUE, canvas.color)
    }

    @Test
    fun touchInteropStateDecidedByTheDownEvent() {
        val receiver = TouchReceiver()
        var answer = true
        val seen = mutableListOf<Int>()
        val lambda = DispatchLambda(26, receiver, InteropFilter { seen.add(it.actionMasked); answer })
        fun event(action: Int) = MotionEvent.obtain(0, 0, action, 0f, 0f, 0)
        lambda.invoke(event(MotionEvent.ACTION_DOWN))
        assertEquals(DispatchState.Dispatching, receiver.state)
        answer = false
        lambda.invoke(event(MotionEvent.ACTION_MOVE))
        assertEquals(DispatchState.Dispatching, receiver.state)
        lambda.invoke(event(MotionEvent.ACTION_DOWN))
        assertEquals(DispatchState.NotDispatching, receiver.state)
        assertEquals(listOf(0, 2, 0), seen)
    }

    @Test
    fun sizeTransformSpecWithSpringFallback() {
        val scope = SizeTransitionScope()
        scope.targetSizes["a"] = mutableStateOf(IntSizeValue(Offsets.pack(10, 20)))
        scope.targetSizes["b"] = mutableStateOf(IntSizeValue(Offsets.pack(30, 40)))
        var seen: Pair<Any?, Any?>? = null
        val tween = tween<Any?>(300)
        val withSpec = SizeTransformRef(mutableStateOf(SizeTransform(true) { from, to -> seen = from to to; tween }))
        assertSame(tween, DispatchLambda(28, scope, withSpec).invoke(Segment("a", "b")))
        assertEquals(IntSizeValue(Offsets.pack(10, 20)) to IntSizeValue(Offsets.pack(30, 40)), seen)
        val noSpec = SizeTransformRef(mutableStateOf(SizeTransform(true) { from, to -> seen = from to to; null }))
        assertTrue(DispatchLambda(28, scope, noSpec).invoke(Segment("a", "missing")) is SpringSpec<*>)
        assertEquals(IntSizeValue(0L), seen!!.second)
        assertTrue(DispatchLambda(28, scope, SizeTransformRef(mutableStateOf(null))).invoke(Segment("a", "b")) is SpringSpec<*>)
    }
}
