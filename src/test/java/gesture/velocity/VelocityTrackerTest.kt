package gesture.velocity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class VelocityTrackerTest {
    private val steady = (0L..80L step 10).toList()

    private fun velocity(strategy: Strategy, times: List<Long>, position: (Long) -> Float) =
        VelocityTracker(strategy).apply { times.forEach { addDataPoint(position(it), it) } }.calculateVelocity(8000f)

    @Test
    fun estimatesFromRecentSamplesAndClamps() {
        // x = t²/100 moves at 1.6 per ms at the newest sample, t = 80.
        assertEquals(1600f, velocity(Strategy.Lsq2, steady) { it * it / 100f }, 1f)
        assertEquals(2000f, velocity(Strategy.Impulse, steady) { 2f * it }, 1f)
        assertEquals(8000f, velocity(Strategy.Lsq2, steady) { 20f * it }, 0f)
        assertEquals(-8000f, velocity(Strategy.Impulse, steady) { -20f * it }, 0f)
        // A gap over 40 ms drops the older samples, leaving too few; one instant admits no fit; no samples give 0.
        assertEquals(0f, velocity(Strategy.Lsq2, listOf(0L, 10L, 20L, 70L, 80L)) { 2f * it }, 0f)
        assertEquals(0f, velocity(Strategy.Lsq2, listOf(5L, 5L, 5L)) { 1f }, 0f)
        assertEquals(0f, velocity(Strategy.Lsq2, listOf()) { 1f }, 0f)
        // Only the newest 20 samples count, after the ring buffer wraps.
        assertEquals(3000f, velocity(Strategy.Lsq2, (0L..390L step 10).toList()) { if (it < 290) 0f else 3f * it }, 1f)
        assertThrows(IllegalArgumentException::class.java) { VelocityTracker().calculateVelocity(0f) }
    }
}
