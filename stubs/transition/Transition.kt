// Stands in for Compose animation-core's transition internals: segments and a tracker of running animations.
package transition

import androidx.compose.runtime.mutableStateOf

class Segment(@JvmField val initial: Any?, @JvmField val target: Any?) {
    fun initialState(): Any? = initial
    fun targetState(): Any? = target
}

class TrackedAnimation

/** Animations added while composed; running asks the tracker to refresh. */
class AnimationTracker {
    @JvmField val entries = mutableListOf<TrackedAnimation>()
    @JvmField val running = mutableStateOf(false)
}
