/*
 * Runs one of four suspending tasks chosen by kind: ending a pending press with a release or
 * cancel event, animating a float toward 1 or 0 and then calling a callback, or adding or removing
 * a string in a Firestore array. Both Firestore tasks read the document, edit the array in memory
 * through blockedList and updateList, and write it back with a merge.
 */
package app.blocklist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import app.viewmodel.ChildSafetyViewModel
import app.viewmodel.FirestoreListenerViewModel
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

/**
 * kind picks the work in invoke: 0 ends a pending press, 1 runs an animation, 2 updates
 * blocked apps, and any other value updates blocked categories. source and argument are cast to
 * different types for each kind, so they must match it.
 */
class BlockListSyncJob(
    private val source: Any?,
    private val enabled: Boolean,
    private val argument: Any?,
    private val kind: Int
) {
    /**
     * Set only by the secondary constructor; animateValue casts it without a null check, so kind 1
     * needs that constructor.
     */
    private var animatable: Animatable<Float, AnimationVector1D>? = null

    /**
     * Stores spec as source and onFinished as argument with kind 1, matching the casts in
     * animateValue, then sets animatable once the primary constructor has run.
     */
    constructor(animatable: Animatable<Float, AnimationVector1D>, enabled: Boolean, spec: AnimationSpec<Float>, onFinished: () -> Unit) :
        this(spec, enabled, onFinished, 1) {
        this.animatable = animatable
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> endPress()
            1 -> animateValue()
            2 -> syncBlockedApps()
            else -> syncBlockedCategories()
        }
    }

    private suspend fun endPress() {
        @Suppress("UNCHECKED_CAST")
        val state = source as androidx.compose.runtime.MutableState<PressInteraction.Press?>
        // With no pending press, nothing is emitted and the state is left as it is.
        val value = state.value ?: return
        val interactionSource = argument as MutableInteractionSource?
        val event: Interaction = if (enabled) PressInteraction.Release(value) else PressInteraction.Cancel(value)
        interactionSource?.emit(event)
        // Cleared after emitting, so a repeated call finds null and returns early; a null
        // interactionSource still clears the press, only without an event.
        state.value = null
    }

    private suspend fun animateValue() {
        val animated = animatable as Animatable<Float, AnimationVector1D>
        val target = if (enabled) 1f else 0f
        // onFinished runs only after animateTo returns, so it follows the animation to target.
        @Suppress("UNCHECKED_CAST")
        animated.animateTo(target, source as AnimationSpec<Float>)
        (argument as () -> Unit).invoke()
    }

    private suspend fun syncBlockedApps() {
        val viewModel = source as FirestoreListenerViewModel
        val packageName = argument as String
        try {
            val docRef = viewModel.firestore.collection("app_management").document("demo_child_id")
            val snapshot = docRef.get().await()
            val list = blockedList(snapshot, "blocked_apps")
            updateList(list, packageName, enabled)
            // Merge keeps the document's other fields; any failure in get or set is caught below
            // and only printed, so callers get no signal.
            docRef.set(mapOf("blocked_apps" to list), SetOptions.merge()).await()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun syncBlockedCategories() {
        val viewModel = source as ChildSafetyViewModel
        val category = argument as String
        try {
            val docRef = viewModel.firestore.collection("safe_browser").document("demo_child_id")
            val snapshot = docRef.get().await()
            val list = blockedList(snapshot, "blocked_categories")
            updateList(list, category, enabled)
            docRef.set(mapOf("blocked_categories" to list), SetOptions.merge()).await()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun blockedList(snapshot: DocumentSnapshot, key: String): MutableList<Any?> {
        val existing = snapshot.get(key)
        // A missing or read-only value starts a fresh list
        @Suppress("UNCHECKED_CAST")
        return (existing as? MutableList<Any?>) ?: ArrayList()
    }

    /**
     * Adds item only when absent and removes only its first occurrence. Example: ["a"] with "a"
     * and add true stays ["a"]; with add false it becomes []; removing an absent item changes
     * nothing.
     */
    private fun updateList(list: MutableList<Any?>, item: String, add: Boolean) {
        if (add && !list.contains(item)) {
            list.add(item)
        } else if (!add) {
            list.remove(item)
        }
    }
}
