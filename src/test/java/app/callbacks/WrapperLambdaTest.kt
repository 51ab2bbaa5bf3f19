/*
 * Checks WrapperLambda in two kinds. Kind 0, run inside a composition, returns a ReportLambda that
 * is remembered until the wrapped block changes. Kind 1 passes a pointer change's position to the
 * block.
 */
package app.callbacks

import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import app.compose.lambdas.compose
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pointer.PointerChange
import runtime.ComposeContext
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WrapperLambdaTest {
    @Test
    fun reportLambdaRememberedUntilTheBlockChanges() {
        val blockB: (Any?) -> Unit = {}
        val block = mutableStateOf<(Any?) -> Unit>({})
        val tick = mutableStateOf(0)
        val results = mutableListOf<ReportLambda>()
        compose {
            tick.value
            // Reading tick above makes this block recompose whenever tick changes, so one
            // ReportLambda is recorded per composition.
            results.add(WrapperLambda(block.value, 0).invoke(Modifier, ComposeContext(currentComposer), 0) as ReportLambda)
        }
        // The first change recomposes with the same block and the second with a new one, and the
        // looper is advanced after each so the recomposition runs.
        for (change in listOf({ tick.value = 1 }, { block.value = blockB })) {
            change()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // There is one result from the first composition and one from each change; only the block
        // change produces a new ReportLambda.
        assertEquals(3, results.size)
        assertSame(results[0], results[1])
        assertNotSame(results[1], results[2])
        assertSame(blockB, results[2].block)
    }

    @Test
    fun otherKindsForwardThePosition() {
        var reported: Any? = null
        // The packed Offset(3, 4) must come back unpacked as the reported value.
        WrapperLambda({ reported = it }, 1).invoke(null, PointerChange(Offset(3f, 4f).packedValue), null)
        assertEquals(Offset(3f, 4f), reported)
    }
}
