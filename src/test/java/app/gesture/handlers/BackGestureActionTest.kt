/*
 * Drives BackGestureAction through several integer kinds under Robolectric, each given its own
 * pair of constructor arguments. Kind 0 registers a back callback with a dispatcher or an owner.
 * Kind 1 removes a posted task from a Handler. Kind 2 writes a value into a holder and an
 * observer. Kind 3 records a close cause and shuts a recomposer down. Kind 5 refreshes a
 * permissions view model. Kinds 0, 1 and 5 are invoked with null, while kinds 2 and 3 take the
 * value or cause through invoke.
 */
package app.gesture.handlers

import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Recomposer
import app.viewmodel.PermissionsViewModel
import java.util.concurrent.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackGestureActionTest {
    /**
     * Each call builds new callbacks around an enabled OnBackPressedCallback that does nothing on
     * back, so each case registers its own instance.
     */
    private fun callbacks() = BackHandlerCallbacks(object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    })

    @Test
    fun registersTheBackCallback() {
        // With a dispatcher the callback goes to it; without one the owner keeps the handle.
        val dispatcher = OnBackPressedDispatcher()
        val registered = callbacks()
        BackGestureAction(0, d.a_2(dispatcher, null), registered).invoke(null)
        assertTrue(dispatcher.hasEnabledCallbacks())
        val owner = d.a_2.Owner()
        val kept = callbacks()
        BackGestureAction(0, d.a_2(null, owner), kept).invoke(null)
        assertEquals(kept.onBackPressedCallback.a, owner.b)
        assertEquals(1, owner.b.size)
        // With neither a dispatcher nor an owner, kind 0 throws, and the message must be
        // Unreachable.
        val failure = runCatching { BackGestureAction(0, d.a_2(null, null), callbacks()).invoke(null) }.exceptionOrNull()
        assertEquals("Unreachable", failure?.message)
    }

    @Test
    fun removesCallbackUpdatesValueAndClosesRecomposer() {
        var ran = false
        val handler = Handler(Looper.getMainLooper())
        val task = androidx.concurrent.futures.q { ran = true }
        handler.post(task)
        // Kind 1 takes the task off the handler before the looper runs, so idling the main looper
        // afterwards must not run it.
        BackGestureAction(1, d7.d_2(handler), task).invoke(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ran)

        val holder = app.family.ui.y_2()
        val observer = s.h0_2()
        BackGestureAction(2, holder, observer).invoke("new")
        assertEquals("new", holder.value)
        assertEquals("new", observer.last)
        // A null observer is accepted, and the holder still gets the new value.
        BackGestureAction(2, holder, null).invoke("newer")
        assertEquals("newer", holder.value)

        // A pending cause keeps a non-cancellation close cause as suppressed; the state becomes ShutDown.
        val pending = IllegalStateException("pending")
        val recomposer = app.family.ui.z1_2(Recomposer.State.Idle)
        // The recomposer starts Idle. Closing it while pending is the recorded cause adds the
        // RuntimeException to pending's suppressed list and moves the state to ShutDown.
        BackGestureAction(3, recomposer, pending).invoke(RuntimeException("close"))
        assertSame(pending, recomposer.d)
        assertEquals("close", pending.suppressed.single().message)
        assertEquals(Recomposer.State.ShutDown, recomposer.t.flow.value)
        // A CancellationException is not added as suppressed, so pending still has exactly 1
        // suppressed exception.
        BackGestureAction(3, recomposer, pending).invoke(CancellationException("cancelled"))
        assertEquals(1, pending.suppressed.size)
        // Passing null as the cause leaves no cause recorded, even though a RuntimeException is
        // given to invoke.
        BackGestureAction(3, recomposer, null).invoke(RuntimeException("dropped"))
        assertNull(recomposer.d)
    }

    @Test
    fun refreshesPermissions() {
        val viewModel = PermissionsViewModel()
        // The application context lets the view model check permissions, and 4 entries are
        // expected after the refresh.
        BackGestureAction(5, viewModel, RuntimeEnvironment.getApplication()).invoke(null)
        assertEquals(4, viewModel.state.value.size)
    }
}
