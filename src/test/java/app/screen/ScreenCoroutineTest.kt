/*
 * Runs each coroutine helper once inside runBlocking and checks, by side effects, how far it ran
 * its block or collector. Blocks append to a shared steps list, so the list order shows whether a
 * helper waited for child coroutines before returning. The last part starts two collectors
 * undispatched, feeds each a value and then cancels them, since coroutineScope would otherwise
 * never complete.
 */
package app.screen

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ScreenCoroutineTest {
    /**
     * Supplies the abstract members with fixed sizes and throwing getters so the class can be
     * instantiated here.
     */
    private class Overlay : t1.g0_2() {
        override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R = throw UnsupportedOperationException()
        override val size = IntSize.Zero
        override val viewConfiguration: ViewConfiguration get() = throw UnsupportedOperationException()
        override val density = 1f
        override val fontScale = 1f
    }

    @Test
    fun helpersRunTheirBlocksAndCollectors() = runBlocking {
        var collected = 0
        // collected is bumped after each emit returns, so reaching 3 shows collectFlow consumed
        // the whole flow before returning.
        collectFlow(flow { repeat(3) { emit(it); collected++ } })
        assertEquals(3, collected)

        // The repository block runs as a scope that waits for its children.
        val steps = mutableListOf<String>()
        launchRepository(i0.i { launch { delay(10); steps += "child" }; steps += "body" })
        assertEquals(listOf("body", "child"), steps)
        yieldSync(v.v0_2 { steps += "sync" })
        yieldSettings(w.a0_2 { steps += "settings" })
        assertEquals(listOf("body", "child", "sync", "settings"), steps)

        // A stored handler runs instead of the event handler.
        val overlay = Overlay()
        var handled = ""
        overlay.u = PointerInputEventHandler { handled = "events" }
        runOverlay(overlay)
        assertEquals("events", handled)
        val stored: suspend (t1.g0_2) -> Unit = { handled = "stored" }
        overlay.t = stored
        runOverlay(overlay)
        assertEquals("stored", handled)

        // The report and summary collectors run until cancelled.
        val report = n0.m4_2()
        val summary = w.u_2()
        coroutineScope {
            // UNDISPATCHED runs each collector at once up to its first suspension, so it is
            // already waiting when the values below are emitted.
            val jobs = listOf(launch(start = CoroutineStart.UNDISPATCHED) { runReport(report) },
                launch(start = CoroutineStart.UNDISPATCHED) { yieldSummary(summary) })
            report.r.a.emit("r")
            summary.r.a.emit("s")
            yield()
            // Both jobs still being active after a yield shows the collectors keep waiting for
            // more values instead of finishing.
            assertTrue(jobs.all { it.isActive })
            jobs.forEach { it.cancel() }
        }
    }
}
