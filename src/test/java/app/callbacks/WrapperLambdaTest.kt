package app.callbacks

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pointer.PointerChange
import runtime.ComposeContext
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WrapperLambdaTest {
    @Test
    fun reportLambdaRememberedUntilTheBlockChanges() {
        val blockA: (Any?) -> Unit = {}
        val blockB: (Any?) -> Unit = {}
        val block = mutableStateOf(blockA)
        val tick = mutableStateOf(0)
        val results = mutableListOf<ReportLambda>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            tick.value
            results.add(WrapperLambda(block.value, 0).invoke(Modifier, ComposeContext(currentComposer), 0) as ReportLambda)
        }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(100))
        tick.value = 1
        looper.idleFor(Duration.ofMillis(100))
        block.value = blockB
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(3, results.size)
        assertSame(results[0], results[1])
        assertNotSame(results[1], results[2])
        assertSame(blockB, results[2].block)
        controller.pause().stop().destroy()
    }

    @Test
    fun otherKindsForwardThePosition() {
        var reported: Any? = null
        WrapperLambda({ reported = it }, 1).invoke(null, PointerChange(Offset(3f, 4f).packedValue), null)
        assertEquals(Offset(3f, 4f), reported)
    }
}
