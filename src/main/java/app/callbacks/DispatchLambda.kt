/*
 * Implements many unrelated callbacks in one function object, where the integer kind picks the
 * branch and target and extra hold the values that branch captures. The branches do four kinds of
 * work: they register listeners or observers and return a DisposeResult or similar handle, they
 * undo a registration, they handle key, touch and pointer input, or they do drawing, placement and
 * animation-spec work. Each branch casts input, target and extra to the types it expects, so the
 * constructor arguments must match the chosen kind. Kind 26 keeps no state of its own and writes
 * its result into the TouchReceiver passed as target. Kind 25 builds a kind 24 instance for its
 * draw step.
 */
package app.callbacks

import android.content.Context
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import anim.AnimatedItem
import anim.SizeTransformRef
import anim.SizeTransitionScope
import cache.CacheScope
import canvas.DrawContext
import y0.d_2
import drawing.DrawScope
import editing.EditRequest
import focus.FocusMover
import focus.FocusMoverImpl
import androidx.compose.ui.geometry.Size
import graphics.LayerModifier
import graphics.LayerNode
import graphics.Outline
import graphics.OutlineDrawing
import graphics.OutlineShape
import androidx.compose.foundation.interaction.MutableInteractionSource
import interop.TouchReceiver
import keys.KeyEventHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.MeasuredItem
import layout.PlacementScope
import material.ColorProvider
import material.CutoutDefaults
import menu.MenuState
import navhost.NavigatorHandle
import navhost.NoOpResult
import navigation.Controller
import navigation.Destination
import navigation.DestinationGraph
import navigation.OptionsBuilder
import navigation.StartStep
import node.DrawContentScope
import node.canvasScope
import node.toPx
import node.WeakEntry
import platform.AndroidClipboard
import platform.ChoreographerClock
import platform.CompositionWrapper
import platform.ConfigurationCallbacks
import platform.ContentLambda
import platform.DrawLambda
import platform.FocusIdMatcher
import platform.FrameCallbackHandle
import platform.FrameDispatcher
import platform.InputHost
import platform.InputSession
import platform.KeyboardControllerImpl
import platform.MemoryCallbacks
import platform.SelectionAdjustment
import platform.SessionDisposer
import platform.ViewTreeOwners
import platform.ViewTrees
import pointer.DispatchState
import pointer.InteropFilter
import pointer.PointerChange
import popup.PopupDisposeResult
import popup.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import selection.MenuAction
import selection.SelectionManager
import shared.SharedHolder
import textfield.HandleState
import textfield.KeyMatching
import textfield.MenuLabel
import textfield.TextFieldState
import textinput.ConnectionRef
import textinput.MaskTransformation
import textstate.EndpointStore
import kotlin.reflect.KProperty0
import tracking.ItemTracker
import transition.AnimationTracker
import androidx.compose.animation.core.FiniteAnimationSpec
import transition.Segment
import androidx.compose.animation.core.spring
import transition.TrackedAnimation
import androidx.compose.ui.unit.LayoutDirection
import unit.IntSizeValue
import unit.Offsets
import util.Extensions
import androidx.core.view.ViewCompat

/**
 * The kind value is never checked against its arguments. A kind above 28 falls through to the
 * animation-tracker branch, and a target or extra of the wrong type fails with a
 * ClassCastException when the lambda is invoked.
 */
class DispatchLambda(val kind: Int, val target: Any?, val extra: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the focus-search callback of kind 7, in which extra is the root that bounds the
     * upward search and target is the view that the match must equal.
     */
    constructor(root: View, expected: View) : this(7, expected, root)

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = target as InsetsHolder
                val view = extra as View
                val listener = holder.insetsListener
                // The holder counts its users, so the insets listener, the attach-state listener
                // and the animation callback are installed only by the first user. Later calls
                // just raise the count.
                if (holder.useCount == 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(view, listener)
                    // Insets are requested only when the view is already attached, because a
                    // detached view gets them when it attaches.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewCompat.setWindowInsetsAnimationCallback(view, listener)
                }
                holder.useCount++
                return DisposeResult(0, holder, view)
            }
            1 -> {
                val context = target as Context
                val applicationContext = context.applicationContext
                val callbacks = extra as ConfigurationCallbacks
                // The callbacks are registered on the application context rather than the given
                // context. The returned result carries the original context together with the
                // callbacks.
                applicationContext.registerComponentCallbacks(callbacks)
                return DisposeResult(1, context, callbacks)
            }
            2 -> {
                val context = target as Context
                val applicationContext = context.applicationContext
                val callbacks = extra as MemoryCallbacks
                applicationContext.registerComponentCallbacks(callbacks)
                return DisposeResult(2, context, callbacks)
            }
            3 -> {
                return InputSession(target as EditRequest, SessionDisposer(extra as InputHost, 0))
            }
            4 -> {
                val session = target as InputSession
                // Everything is done under the session lock. The session is marked disposed first,
                // then each live connection is closed and detached, and then the list is emptied.
                synchronized(session.lock) {
                    session.disposed = true
                    val connections = session.connections
                    val array = connections.content
                    val count = connections.size
                    var i = 0
                    while (i < count) {
                        // Each entry is a weak reference, so entries that were already collected
                        // yield null and are skipped.
                        val ref = (array[i] as WeakEntry).get() as ConnectionRef?
                        if (ref != null) {
                            val connection = ref.connection
                            if (connection != null) {
                                ref.close(connection)
                                ref.connection = null
                            }
                        }
                        i++
                    }
                    session.connections.clear()
                }
                // The service's current session is cleared and platform input is stopped outside
                // the lock, after every connection has been closed.
                val service = (extra as InputHost).service
                service.currentSession.set(null)
                service.platformInput.stopInput()
                return Unit
            }
            5 -> {
                val dispatcher = target as FrameDispatcher
                val callback = extra as FrameCallbackHandle
                synchronized(dispatcher.lock) {
                    // Taking the dispatcher lock here keeps this removal from racing with the code
                    // that walks the pending callbacks.
                    dispatcher.pendingCallbacks.remove(callback)
                }
                return Unit
            }
            6 -> {
                (target as ChoreographerClock).choreographer.removeFrameCallback(extra as FrameCallbackHandle)
                return Unit
            }
            7 -> {
                // The search starts at the view that was passed in and uses its next-focus-forward
                // id.
                var current = input as View
                val root = extra as View
                val nextFocusForwardId = current.nextFocusForwardId
                val matcher = FocusIdMatcher(nextFocusForwardId, 1)
                var previous: View? = null
                var found: View? = null
                // Searches the subtree, then climbs towards the root until a match is found.
                while (true) {
                    // Passing the child we came from as previous lets the search of a parent's
                    // subtree skip the subtree that was already searched.
                    val match = ViewTrees.findMatching(current, matcher, previous)
                    // When nothing matches, the search climbs one level. It stops at the root, or
                    // at a parent that is not a View, and in that case found stays null.
                    if (match == null && current !== root) {
                        val parent = current.parent
                        if (parent is View) {
                            previous = current
                            current = parent
                            continue
                        }
                    } else {
                        found = match
                    }
                    // The result is true only when the view found is exactly the expected target.
                    // A failed search yields false unless the target is null.
                    return found === target as View?
                }
            }
            8 -> {
                val owners = input as ViewTreeOwners
                val content = extra as Function2<*, *, *>
                val wrapper = target as CompositionWrapper
                // A disposed wrapper ignores the call. Otherwise the newest content is always
                // stored, even when it is not applied yet.
                if (!wrapper.disposed) {
                    val lifecycle = owners.lifecycleOwner.lifecycle
                    wrapper.lastContent = content
                    // On the first call the wrapper only starts observing the owner's lifecycle.
                    // On later calls the content is set at once, but only when the state is
                    // CREATED or later.
                    if (wrapper.addedLifecycle == null) {
                        wrapper.addedLifecycle = lifecycle
                        lifecycle.addObserver(wrapper)
                    } else if ((lifecycle as LifecycleRegistry).currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        wrapper.original.setContent(d_2(1330788943, ContentLambda(wrapper, content, 1), true))
                    }
                }
                return Unit
            }
            9 -> {
                val popup = target as PopupLayout
                // The provider is stored before the update, so the new position is worked out from
                // it.
                popup.setPositionProvider(extra as PopupPositionProvider)
                popup.updatePosition()
                return PopupDisposeResult()
            }
            10 -> {
                val tracker = target as ItemTracker
                val items = tracker.items
                val item = extra
                // The item is removed as soon as this runs, and the DisposeResult that is returned
                // carries the tracker and the item.
                items.remove(item)
                return DisposeResult(4, tracker, item)
            }
            11 -> {
                val event = (input as KeyEventHolder).nativeEvent
                var handled = false
                // The back key with event type 1 is consumed only while the handle state is
                // Selection. Clearing the handle through the manager then ends the selection. Any
                // other key, or any other state, returns false.
                if ((target as TextFieldState).handleState() == HandleState.Selection && event.keyCode == KeyEvent.KEYCODE_BACK && Extensions.keyEventType(event) == 1) {
                    (extra as SelectionManager).updateHandle(null)
                    handled = true
                }
                return handled
            }
            12 -> {
                val event = (input as KeyEventHolder).nativeEvent
                val focusMover = target as FocusMover
                val inputDevice = event.device
                var handled = false
                // Only key-down events from a non-virtual D-pad device whose source is not the
                // keyboard.
                if (inputDevice != null && (inputDevice.supportsSource(InputDevice.SOURCE_DPAD)
                            && (!inputDevice.isVirtual && (Extensions.keyEventType(event) == 2 && event.source != InputDevice.SOURCE_KEYBOARD)))) {
                    // Each D-pad direction maps to its own moveFocus argument, and the result of
                    // the move becomes the handled flag.
                    if (KeyMatching.matches(KeyEvent.KEYCODE_DPAD_UP, event)) {
                        handled = (focusMover as FocusMoverImpl).moveFocus(5)
                    } else if (KeyMatching.matches(KeyEvent.KEYCODE_DPAD_DOWN, event)) {
                        handled = (focusMover as FocusMoverImpl).moveFocus(6)
                    } else if (KeyMatching.matches(KeyEvent.KEYCODE_DPAD_LEFT, event)) {
                        handled = (focusMover as FocusMoverImpl).moveFocus(3)
                    } else if (KeyMatching.matches(KeyEvent.KEYCODE_DPAD_RIGHT, event)) {
                        handled = (focusMover as FocusMoverImpl).moveFocus(4)
                    } else if (KeyMatching.matches(KeyEvent.KEYCODE_DPAD_CENTER, event)) {
                        // The center key tries to show the soft keyboard and always reports the
                        // key as handled, even when there is no keyboard controller.
                        val keyboard = (extra as TextFieldState).keyboardController
                        if (keyboard != null) {
                            (keyboard as KeyboardControllerImpl).show()
                        }
                        handled = true
                    }
                }
                return handled
            }
            13 -> {
                val state = target as MutableState<*>
                val interaction = extra as MutableInteractionSource
                return DisposeResult(5, state, interaction)
            }
            14 -> {
                // This is a replacement callback for a regex. Example: with matches at 2..4 and
                // then 7..8, the first index becomes 2 and is never changed again, and the end
                // index becomes 9.
                val match = input as MatchResult
                val firstIndex = target as Ref.IntRef
                // The value -1 marks that no match has been seen yet, so only the first match sets
                // the start index.
                if (firstIndex.element == -1)
                    firstIndex.element = match.range.first
                (extra as Ref.IntRef).element = match.range.last + 1
                // Returning an empty string deletes each matched span from the output.
                return ""
            }
            15 -> {
                // Kinds 15 and 16 do the same thing. They differ only in whether the layer block
                // comes from a LayerModifier or a LayerNode.
                PlacementScope.placeWithLayer(input as PlacementScope, target as MeasuredItem, (extra as LayerModifier).layerBlock)
                return Unit
            }
            16 -> {
                PlacementScope.placeWithLayer(input as PlacementScope, target as MeasuredItem, (extra as LayerNode).layerBlock)
                return Unit
            }
            17 -> {
                val change = input as PointerChange
                val holder = target as SharedHolder
                val position = change.position
                val adjustment = extra as SelectionAdjustment
                val manager = holder.value as SelectionManager
                var handled = false
                // The selection follows the pointer only when the manager has focus, the text is
                // not empty and a text layout exists. Otherwise the change is left unconsumed.
                if (manager.hasFocus() && manager.value().annotated.text.length != 0) {
                    val state = manager.state
                    if (state != null && state.layoutResult() != null) {
                        holder.updateSelection(manager.value(), position, false, adjustment)
                        handled = true
                    }
                }
                if (handled)
                    // The change is consumed only after the selection has moved, so other handlers
                    // still see drags that were ignored.
                    change.consume()
                return Unit
            }
            18 -> {
                val builder = input as x.e_2
                val manager = target as SelectionManager
                val editable = manager.editable
                // A masked transformation disables cut and copy whatever the selection is.
                val masked = manager.transformation is MaskTransformation
                val collapsed = manager.value().selection.collapsed
                val menuState = extra as MenuState
                // Cut needs a selection that is not collapsed, an editable field and no mask. Copy
                // drops the editable requirement.
                val canCut = !collapsed && editable.value && !masked
                x.e_2.addItem(builder, MenuLabel(1), canCut, MenuAction(menuState, manager, 0))
                val canCopy = !collapsed && !masked
                x.e_2.addItem(builder, MenuLabel(2), canCopy, MenuAction(menuState, manager, 1))
                var canPaste = false
                if (editable.value) {
                    val clipboard = manager.clipboard
                    if (clipboard != null) {
                        // Paste is enabled only when the field is editable, a clipboard exists and
                        // the primary clip declares a text MIME type. A missing description counts
                        // as false.
                        val description = (clipboard as AndroidClipboard).clipboardManager.primaryClipDescription
                        canPaste = description?.hasMimeType("text/*") ?: false
                    }
                }
                x.e_2.addItem(builder, MenuLabel(3), canPaste, MenuAction(menuState, manager, 2))
                // Select all is disabled once the selection length equals the text length.
                // Example: for text "abc" with 0..3 selected, both values are 3, so the item is
                // disabled.
                val canSelectAll = manager.value().selection.length != manager.value().annotated.text.length
                x.e_2.addItem(builder, MenuLabel(4), canSelectAll, MenuAction(menuState, manager, 3))
                return Unit
            }
            19 -> {
                val navOptions = input as OptionsBuilder
                val controller = extra as Controller
                val animations = navOptions.animations
                // Both the enter and the exit animation are set to 0 for this navigation, whatever
                // the destination is.
                animations.enter = 0
                animations.exit = 0
                val destination = target as Destination
                // Pop-up options are set only when the destination is a graph. A plain destination
                // returns with only the animations changed.
                if (destination is DestinationGraph) {
                    val iterator = Extensions.hierarchy(destination).iterator()
                    // Pops up to the graph's start destination unless the current entry's parent is in the hierarchy.
                    do {
                        if (!iterator.hasNext()) {
                            val graph = controller.graph()
                            // The sequence starts at the controller's graph and is walked to its
                            // last element with StartStep. If it is empty, this throws.
                            val steps = generateSequence(graph, StartStep.INSTANCE).iterator()
                            if (!steps.hasNext()) {
                                throw NoSuchElementException("Sequence is empty.")
                            }
                            var last = steps.next()
                            while (steps.hasNext()) {
                                last = steps.next()
                            }
                            // The options pop up to that start destination, keep it on the stack
                            // and save the state of the entries that are popped.
                            navOptions.popUpToId = last.id
                            navOptions.inclusive = false
                            navOptions.saveState = true
                            break
                        }
                        val current = iterator.next()
                        val entry = controller.backQueue.peekLast()
                        val entryDestination = entry?.destination
                    } while (current != entryDestination?.parent)
                }
                return Unit
            }
            20 -> {
                val controller = target as Controller
                val owner = extra as LifecycleOwner
                val observer = controller.lifecycleObserver
                // When the owner changes, the observer is moved from the old lifecycle to the new
                // one. When the owner is the same, nothing happens and the observer is never added
                // twice.
                if (owner != controller.lifecycleOwner) {
                    controller.lifecycleOwner?.lifecycle?.removeObserver(observer)
                    controller.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                return NoOpResult(0)
            }
            21 -> {
                val state = target as State<*>
                val navigator = extra as NavigatorHandle
                return DisposeResult(7, state, navigator)
            }
            22 -> {
                val scope = input as DrawContentScope
                val size = (target as KProperty0<*>).get() as Size
                val width = size.width
                // With zero width no clip is made and the content is drawn as it is.
                if (width > 0.0f) {
                    val gap = scope.toPx(CutoutDefaults.gap)
                    val canvasScope = scope.canvasScope
                    // The cutout starts at the start padding minus the gap and spans the width
                    // plus a gap on each side. Example: with a 16 px padding, a 4 px gap and a
                    // width of 40, position is 12 and right is 8 + 52 = 60.
                    val position = scope.toPx((extra as PaddingValues).calculateStartPadding(scope.layoutDirection)) - gap
                    var right = gap * 2f + (width + position)
                    // In RTL the span is mirrored against the canvas width. Example: on a 200 px
                    // canvas with the numbers above, left is 140 and right is 188. In LTR left is
                    // the position clamped to 0.
                    val left = when (scope.layoutDirection) {
                        LayoutDirection.Rtl -> Size(canvasScope.size()).width - right
                        else -> if (position < 0.0f) 0.0f else position
                    }
                    when (scope.layoutDirection) {
                        LayoutDirection.Rtl -> right = Size(canvasScope.size()).width - (if (position < 0.0f) 0.0f else position)
                        else -> {}
                    }
                    val height = size.height
                    // The clip rectangle is centered vertically on y = 0, so it reaches half its
                    // height above the top edge.
                    val top = -height / 2f
                    val bottom = height / 2f
                    val drawContext = canvasScope.drawContext
                    val savedSize = drawContext.size()
                    // The canvas is saved before clipping. The finally block restores the canvas
                    // and puts back the draw size even if drawing throws.
                    drawContext.canvas().save()
                    try {
                        ((drawContext.delegate as SharedHolder).value as DrawContext).canvas().clipRect(left, top, right, bottom, 0)
                        scope.drawContent()
                    } finally {
                        drawContext.canvas().restore()
                        drawContext.setSize(savedSize)
                    }
                } else {
                    scope.drawContent()
                }
                return Unit
            }
            23 -> {
                val endpoint = input as Endpoint
                val state = target as EndpointStore
                val other = extra as Endpoint
                // The value passed in becomes the second endpoint of the new range, and the
                // captured endpoint comes first.
                state.current.value = EndpointRange(other, endpoint)
                return Unit
            }
            24 -> {
                OutlineDrawing.drawOutline(input as DrawScope, target as Outline, (extra as ColorProvider).value())
                return Unit
            }
            25 -> {
                val cacheScope = input as CacheScope
                // The outline is made from the cache's size and layout direction. The draw step
                // reuses it through a kind 24 lambda that reads the color from the provider each
                // time it draws.
                val outline = (target as OutlineShape).createOutline(cacheScope.cacheParams.size(), cacheScope.cacheParams.layoutDirection, cacheScope)
                val drawOutline = DispatchLambda(24, outline, extra as ColorProvider)
                return cacheScope.onDraw(DrawLambda(drawOutline, 16))
            }
            26 -> {
                val motionEvent = input as MotionEvent
                val filter = extra as InteropFilter
                // Only the ACTION_DOWN event decides the dispatch state. Later events are
                // forwarded and their results ignored.
                if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                    val receiver = target as TouchReceiver
                    // The filter's result for the down event decides the state, Dispatching or
                    // NotDispatching, for the rest of the gesture.
                    receiver.state = if (filter.onTouchEvent.invoke(motionEvent)) DispatchState.Dispatching else DispatchState.NotDispatching
                } else {
                    filter.onTouchEvent.invoke(motionEvent)
                }
                return Unit
            }
            27 -> {
                val placement = input as PlacementScope
                val item = target as MeasuredItem
                // The z-index is read from the animated item's state while placement runs, so the
                // current animated value is used.
                val zIndex = (extra as AnimatedItem).zIndexState.floatValue()
                PlacementScope.prepare(placement, item)
                // The item is placed at its own position offset, measured from the origin.
                item.placeAt(Offsets.plus(Offsets.pack(0, 0), item.positionOffset), zIndex, null)
                return Unit
            }
            28 -> {
                val segment = input as Segment
                val registry = (target as SizeTransitionScope).targetSizes
                // The sizes of the start and target states are read from the registry. A state
                // with no entry counts as a packed size of 0.
                val initialValue = registry.get(segment.initialState()) as State<*>?
                var end = 0L
                val start = if (initialValue != null) (initialValue.value as IntSizeValue).packed else 0L
                val targetValue = registry.get(segment.targetState()) as State<*>?
                if (targetValue != null) {
                    end = (targetValue.value as IntSizeValue).packed
                }
                val transform = (extra as SizeTransformRef).transform.value
                if (transform != null) {
                    // When a size transform is present, its factory is given the start and end
                    // sizes and its spec is used unless it returns null.
                    val spec = transform.specFactory.invoke(IntSizeValue(start), IntSizeValue(end)) as FiniteAnimationSpec<*>?
                    if (spec != null) {
                        return spec
                    }
                }
                // A default spring is used when there is no transform or when the factory returns
                // no spec.
                return spring<Any?>()
            }
            else -> {
                val tracker = target as AnimationTracker
                val animation = extra as TrackedAnimation
                // The animation is added and the tracker is marked running. The returned
                // DisposeResult carries the tracker and the animation.
                tracker.entries.add(animation)
                tracker.running.value = true
                return DisposeResult(9, tracker, animation)
            }
        }
    }
}
