package app.callbacks

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import app.gesture.handlers.BackHandlerCallbacks
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisposeResultTest {
    @Test
    fun backHandlerResultRemovesTheCallbackAndItsHandles() {
        val dispatcher = OnBackPressedDispatcher()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        }
        dispatcher.addCallback(callback)
        val callbacks = BackHandlerCallbacks(callback)
        callbacks.onBackPressedCallback.a.add(b.w_2(callbacks.onBackPressedCallback, b.x_2(callbacks.onBackPressedCallback, null)))
        assertTrue(dispatcher.hasEnabledCallbacks())
        z0_2(3, null, callbacks).dispose()
        assertFalse(dispatcher.hasEnabledCallbacks())
        assertTrue(callbacks.onBackPressedCallback.a.isEmpty())
    }
}
