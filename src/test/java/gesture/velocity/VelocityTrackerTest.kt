package gesture.velocity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class VelocityTrackerTest {
    private fun track(strategy: Strategy, times: List<Long>, position: (Long) -> Float) =
        VelocityTracker(strategy).apply { times.forEach { addDataPoint(position(it), it) } }

    @Test
    fun estimatesFromRecentSamplesAndClamps() {
        val times = (0L..80L step 10).toList()
        // Steady motion of 2 units per ms is 2000 per second with either strategy.
        assertEquals(2000f, track(Strategy.Lsq2, times) { 2f * it }.calculateVelocity(8000f), 1f)
        assertEquals(2000f, track(Strategy.Impulse, times) { 2f * it }.calculateVelocity(8000f), 1f)
        // The quadratic fit gives the speed at the newest sample: x = t²/100 moves at 1.6 per ms at t = 80.
        assertEquals(1600f, track(Strategy.Lsq2, times) { it * it / 100f }.calculateVelocity(8000f), 1f)
        // Faster motion is clamped to the maximum either way.
        assertEquals(8000f, track(Strategy.Lsq2, times) { 20f * it }.calculateVelocity(8000f), 0f)
        assertEquals(-8000f, track(Strategy.Impulse, times) { -20f * it }.calculateVelocity(8000f), 0f)
        // Samples before a gap of more than 40 ms are dropped, leaving too few for an estimate.
        assertEquals(0f, track(Strategy.Lsq2, listOf(0L, 10L, 20L, 70L, 80L)) { 2f * it }.calculateVelocity(8000f), 0f)
        // Samples at one instant admit no fit, so the velocity is 0; an empty tracker gives 0 too.
        assertEquals(0f, track(Strategy.Lsq2, listOf(5L, 5L, 5L)) { 1f }.calculateVelocity(8000f), 0f)
        assertEquals(0f, VelocityTracker().calculateVelocity(8000f), 0f)
        // Only the newest 20 samples count, after the ring buffer wraps.
        val wrapped = track(Strategy.Lsq2, (0L..390L step 10).toList()) { if (it < 290) 0f else 3f * it }
        assertEquals(3000f, wrapped.calculateVelocity(8000f), 1f)
        assertThrows(IllegalArgumentException::class.java) { VelocityTracker().calculateVelocity(0f) }
    }
}
