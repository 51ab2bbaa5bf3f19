// Stands in for Compose runtime internals that BackGestureAction reaches under app.family.ui names:
// y_2 a value holder updated by z(value), z1_2 the Recomposer's close state (lock b, close cause d,
// state t).
package app.family.ui

import kotlinx.coroutines.flow.MutableStateFlow

class y_2 {
    @JvmField var value: Any? = null
    fun z(newValue: Any?) { value = newValue }
}

class z1_2(initial: Any?) {
    @JvmField val b = Any()
    @JvmField var d: Throwable? = null
    @JvmField val t = StateCell(initial)

    /** A state flow set by h(expected, value): always when expected is null, else when it holds expected. */
    class StateCell(initial: Any?) {
        @JvmField val flow = MutableStateFlow(initial)
        fun h(expected: Any?, value: Any?): Boolean =
            if (expected == null) { flow.value = value; true } else flow.compareAndSet(expected, value)
    }
}
