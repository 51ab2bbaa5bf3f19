/*
 * Tests two coroutine jobs without any UI. `FlowCollectJob` turns a press gesture into press
 * interactions and clears a pressed-state holder. `BlockListSyncJob` animates an `Animatable` to 1
 * or 0 and then runs a finish callback. `gesture` fakes a `PressGestureScope` whose
 * `tryAwaitRelease` result decides whether the press ends with a release or a cancel.
 * `pressAndLift` runs a job to completion with a collector already subscribed, and returns the
 * interactions it saw. The animation test supplies its own frame clock, so the animation runs to
 * its end inside `runBlocking` without real time passing.
 */
package app.blocklist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FlowCollectJobTest {
    /**
     * Density and font scale of 1 keep any unit conversion neutral. `awaitRelease` returns at
     * once, so the job never blocks waiting for a pointer.
     */
    private fun gesture(released: Boolean) = object : PressGestureScope {
        override val density = 1f
        override val fontScale = 1f
        override suspend fun awaitRelease() {}
        override suspend fun tryAwaitRelease() = released
    }

    /**
     * A new source and state holder are made for each call, so the released and cancelled runs
     * cannot see each other's emissions.
     */
    private fun pressAndLift(released: Boolean): List<Interaction> = runBlocking {
        val source = MutableInteractionSource()
        val seen = mutableListOf<Interaction>()
        // Starting undispatched makes the collector subscribe before the job below emits, so the
        // first emission, the press, is not missed.
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { source.interactions.collect { seen += it } }
        val pressed = mutableStateOf<PressInteraction.Press?>(null)
        // The press position packs 3f as the high half and 4f as the low half. 4f's raw bits have
        // a clear sign bit, so no mask is needed here. `join` waits until the job has emitted both
        // interactions.
        launch { FlowCollectJob(this, pressed, source)(gesture(released), i1.b_2((3f.toRawBits().toLong() shl 32) or 4f.toRawBits().toLong())) }.join()
        // A few yields let the collector coroutine take the emitted interactions before it is
        // cancelled.
        repeat(3) { kotlinx.coroutines.yield() }
        // Whichever way the press ends, the job must leave the pressed holder null.
        assertNull(pressed.value)
        collector.cancel()
        seen
    }

    @Test
    fun pressThenReleaseOrCancel() {
        val released = pressAndLift(released = true)
        val press = released[0] as PressInteraction.Press
        // The press position should be the unpacked (3, 4) given to the job.
        assertEquals(3f, press.pressPosition.x)
        assertEquals(4f, press.pressPosition.y)
        assertTrue(released[1] is PressInteraction.Release && (released[1] as PressInteraction.Release).press === press)
        // Exactly two emissions are expected: the press, then its release pointing to the same
        // press.
        assertEquals(2, released.size)
        val cancelled = pressAndLift(released = false)
        // When `tryAwaitRelease` returns false, the second emission is a `Cancel` instead of a
        // `Release`.
        assertTrue(cancelled[1] is PressInteraction.Cancel)
    }

    @Test
    fun animationRunsToOneOrZeroThenFinishes() = runBlocking {
        var time = 0L
        // Each frame request moves the time forward 16 ms, so `tween(100)` finishes after about
        // seven frames without any real waiting.
        val clock = object : MonotonicFrameClock {
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
                time += 16_000_000L
                return onFrame(time)
            }
        }
        withContext(clock) {
            val animatable = Animatable(0.5f)
            var finished = 0
            // With `true`, the job animates from 0.5 to 1 and calls the finish callback once it
            // ends.
            BlockListSyncJob(animatable, true, tween(100), { finished++ })(this)
            assertEquals(1f, animatable.value)
            // With `false`, the same `Animatable` goes back to 0. The counter of 2 shows the
            // callback ran once for each run.
            BlockListSyncJob(animatable, false, tween(100), { finished++ })(this)
            assertEquals(0f, animatable.value)
            assertEquals(2, finished)
        }
    }
}
