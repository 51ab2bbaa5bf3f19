// Stands in for Compose UI's Android platform internals (androidx.compose.ui.platform): clipboard,
// frame clocks, wrapped composition, component callbacks, text input sessions, keyboard, view search.
package platform

import android.content.ClipboardManager
import android.content.ComponentCallbacks
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import editing.EditRequest
import java.util.concurrent.atomic.AtomicReference

class AndroidClipboard(@JvmField val clipboardManager: ClipboardManager)

class ChoreographerClock(@JvmField val choreographer: Choreographer)

/** Pending frame callbacks of a UI dispatcher, guarded by lock. */
class FrameDispatcher {
    @JvmField val lock = Any()
    @JvmField val pendingCallbacks = mutableListOf<Choreographer.FrameCallback>()
}

class FrameCallbackHandle(@JvmField val block: (Long) -> Unit) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) = block(frameTimeNanos)
}

/** The composition that a CompositionWrapper wraps: holds the content last set. */
class HostComposition {
    @JvmField var content: Any? = null
    fun setContent(block: Any?) {
        content = block
    }
}

/** Wraps a composition; follows its owner's lifecycle (content set on create, disposed on destroy). */
class CompositionWrapper(@JvmField val original: HostComposition) : LifecycleEventObserver {
    @JvmField var disposed = false
    @JvmField var lastContent: Function2<*, *, *>? = null
    @JvmField var addedLifecycle: Lifecycle? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposed = true
        } else if (event == Lifecycle.Event.ON_CREATE && !disposed) {
            lastContent?.let { original.setContent(y0.d_2(1330788943, ContentLambda(this, it, 1), true)) }
        }
    }
}

/** The content a CompositionWrapper sets: runs content with the composer and changed flags. */
class ContentLambda(@JvmField val wrapper: CompositionWrapper, @JvmField val content: Function2<*, *, *>, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? = (content as Function2<Any?, Any?, Any?>).invoke(composer, changed)
}

/** A draw block handed to a cache scope. */
class DrawLambda(@JvmField val block: Function1<Any?, Any?>, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? = block.invoke(scope)
}

/** Matches a view by id. */
class FocusIdMatcher(@JvmField val id: Int, @JvmField val kind: Int) : (View) -> Boolean {
    override fun invoke(view: View): Boolean = view.id == id
}

object ViewTrees {
    /** Depth-first search of root's subtree for a view matching predicate, skipping the subtree of skip. */
    @JvmStatic
    fun findMatching(root: View, predicate: (View) -> Boolean, skip: View?): View? {
        if (predicate(root)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                if (child === skip) continue
                findMatching(child, predicate, null)?.let { return it }
            }
        }
        return null
    }
}

/** Clears cache when the configuration changes. */
class ConfigurationCallbacks(@JvmField val current: Configuration, @JvmField val cache: MutableMap<Any?, Any?>) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (current.updateFrom(newConfig) != 0) cache.clear()
    }

    override fun onLowMemory() {}
}

/** Clears cache when memory runs low. */
class MemoryCallbacks(@JvmField val cache: MutableMap<Any?, Any?>) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() = cache.clear()
    override fun onTrimMemory(level: Int) = cache.clear()
}

/** The view's input method. */
class PlatformInput(@JvmField val view: View) {
    @JvmField var inputStarted = false

    fun stopInput() {
        inputStarted = false
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).restartInput(view)
    }
}

class InputService(@JvmField val platformInput: PlatformInput) {
    @JvmField val currentSession = AtomicReference<Any?>(null)
}

class InputHost(@JvmField val service: InputService)

class SessionDisposer(@JvmField val host: InputHost, @JvmField val kind: Int)

/** Vector of weak connection entries (content holds size items). */
class ConnectionList {
    @JvmField var content = arrayOfNulls<Any?>(16)
    @JvmField var size = 0

    fun add(entry: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = entry
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

/** A text input session started for request; connections holds node.WeakEntry of textinput.ConnectionRef. */
class InputSession(@JvmField val request: EditRequest, @JvmField val disposer: SessionDisposer) {
    @JvmField val lock = Any()
    @JvmField var disposed = false
    @JvmField val connections = ConnectionList()
}

/** Shows and hides the soft keyboard for view. */
class KeyboardControllerImpl(@JvmField val view: View) : SoftwareKeyboardController {
    private val imm get() = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    override fun show() {
        imm.showSoftInput(view, 0)
    }

    override fun hide() {
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/** Adjusts a selection made in text (None keeps it). */
fun interface SelectionAdjustment {
    fun adjust(text: String, range: TextRange): TextRange

    companion object {
        @JvmField val None = SelectionAdjustment { _, range -> range }
    }
}

class ViewTreeOwners(@JvmField val lifecycleOwner: LifecycleOwner)
