package app.screen

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Makes the view models' state holders. */
object StateFlows {
    fun <T> create(value: T): StateValue<T> = StateValue(MutableStateFlow(value))
}

/**
 * A MutableStateFlow as the view models hold it. g sets the value; h(expected, value) sets it when
 * it holds expected, or always when expected is null.
 */
class StateValue<T>(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    fun g(value: T) {
        flow.value = value
    }

    fun h(expected: T?, value: T): Boolean {
        if (expected == null) {
            flow.value = value
            return true
        }
        return flow.compareAndSet(expected, value)
    }
}

/** The read-only face of a view model's state. */
class ReadOnlyFlow<T>(flow: StateFlow<T>) : StateFlow<T> by flow
