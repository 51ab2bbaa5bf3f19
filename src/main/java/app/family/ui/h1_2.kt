package app.family.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** An int snapshot state; g() reads it. */
class h1_2(initial: Int) : MutableIntState by mutableIntStateOf(initial) {
    fun g(): Int = intValue
}
