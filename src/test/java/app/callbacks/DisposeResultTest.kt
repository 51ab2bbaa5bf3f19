/*
 * Checks that disposing a DisposeResult built with 3, null and back-handler callbacks detaches the
 * OnBackPressedCallback from its dispatcher and empties the handle list the test fills first.
 */
package app.callbacks

import androidx.activity.*
import app.gesture.handlers.BackHandlerCallbacks
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisposeResultTest {
    @Test
    fun backHandlerResultRemovesTheCallbackAndItsHandles() {
        val dispatcher = OnBackPressedDispatcher()
        val callbacks = BackHandlerCallbacks(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        }.also { dispatcher.addCallback(it) })
        val back = callbacks.onBackPressedCallback
        // Puts one entry into the callback's list a so that the test can see dispose clear it.
        back.a.add(b.w_2(back, b.x_2(back, null)))
        assertTrue(dispatcher.hasEnabledCallbacks())
        // Disposing must both disable the dispatcher's callback and empty back.a.
        DisposeResult(3, null, callbacks).dispose()
        assertFalse(dispatcher.hasEnabledCallbacks())
        assertTrue(back.a.isEmpty())
    }
}
