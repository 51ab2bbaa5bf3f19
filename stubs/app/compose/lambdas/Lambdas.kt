// Stands in for Compose UI view internals the app.compose.lambdas runnables drive: the hover-exit
// state of the Compose view, the accessibility semantics checker and a deferred runnable.
package app.compose.lambdas

import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import capture.CaptureView
import tasks.EventHost

/** The Compose view's pending hover exit; motion events are handed on to the Android view. */
class HoverView(@JvmField val target: View) {
    @JvmField var hoverExitPending = false
    @JvmField var lastMotionEvent: MotionEvent? = null
    fun dispatchMotionEvent(event: MotionEvent): Boolean = target.dispatchGenericMotionEvent(event)
}

/** The accessibility delegate's semantics change checker. */
class SemanticsTracker(@JvmField val view: CaptureView) {
    @JvmField var semanticsCheckPending = false
    @JvmField var checkedIds: List<Int>? = null
    @JvmField var changes = 0

    /** Compares the semantics tree's node ids with the last checked ones. */
    fun checkForSemanticsChanges() {
        val now = ids(view.semanticsOwner.rootNode())
        if (now != checkedIds) changes++
        checkedIds = now
    }

    private fun ids(node: SemanticsNode): List<Int> = listOf(node.id) + node.children.flatMap { ids(it) }
}

/** Runs a deferred step on its target: 14 delivers an event host's queued events. */
class DeferredRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 14) (target as EventHost).deliverEvents()
    }
}

/** Kind 6: moves the animatable (a v.c_2) to each new value of the target state. */
class k2_2(
    @JvmField val target: androidx.compose.runtime.State<*>, @JvmField val animatable: v.c_2,
    completion: Any?, @JvmField val kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        androidx.compose.runtime.snapshotFlow { target.value }.collect { animatable.real.animateTo(it) }
    }
}
