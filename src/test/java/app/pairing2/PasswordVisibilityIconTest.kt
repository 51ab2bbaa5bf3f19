/*
 * Renders the visibility button under Robolectric and checks it both through drawn pixels and
 * through icon names. The content is composed once from two snapshot states, visible and focused.
 * After each change, idle() lets recomposition land, then the decor view is drawn to a bitmap and
 * its colors are searched. Focus decides whether the accent or gray shows, and visibility decides
 * which icon names the test reads back.
 */
package app.pairing2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The password field's visibility button: SurfaceContent's IconButton with PasswordVisibilityIcon. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PasswordVisibilityIconTest {
    @Test
    fun iconShapeFollowsVisibleAndTintFollowsFocus() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val accent = Color(0xFF0DCCF2)
        val visible = mutableStateOf(false)
        val focused = mutableStateOf<Any?>(true)
        var clicks = 0
        controller.get().setContent {
            // The accent is passed as its packed Color bits. The focus state is handed over as a
            // MutableState, so later writes to it recompose the button.
            y0.d_2(1, SurfaceContent({ clicks++ }, visible.value, accent.value.toLong(), focused as androidx.compose.runtime.MutableState<Any>), true)
                .fn<@Composable () -> Unit>()()
        }
        // Advances the main looper by 300 ms so recomposition and redraw finish before any pixels
        // are read.
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        fun pixels(): Set<Int> {
            val view = controller.get().window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Returns only the distinct ARGB values in the window, so a check proves that some
            // pixel has a color, not where that pixel is.
            return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }.toSet()
        }
        idle()
        // Hidden password: the open eye, tinted with the accent while focused.
        assertNotNull(h6.b0_2.i_2)
        assertTrue(accent.toArgb() in pixels())
        focused.value = false
        idle()
        val unfocused = pixels()
        assertFalse(accent.toArgb() in unfocused)
        assertTrue(Color.Gray.toArgb() in unfocused)

        visible.value = true
        idle()
        assertNotNull(v6.a_2.i_2)
        assertEquals("Filled.VisibilityOff", v6.a_2.i_2!!.name)
        assertEquals("Filled.Visibility", h6.b0_2.i_2!!.name)
        // No click was simulated, so composing and drawing must not invoke the button's callback.
        assertEquals(0, clicks)
    }
}
