/*
 * Copies two State floats into their MutableState holders each time it runs, then passes the scope
 * a density-scaled 12, the constant 20, a 32-percent rounded shape and true, in that order.
 */
package app.pairing2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class AlphaLayerBlock(private val startValue: State<Float>, private val startValueState: MutableState<Float>, private val endValue: State<Float>, private val endValueState: MutableState<Float>) : Function1<j1.h0_2, Unit> {
    override fun invoke(
        scope: j1.h0_2
    ) {
        var flags = scope
        val value = startValue.value
        // The copy happens on every invocation, so each holder follows its source's latest value.
        startValueState.value = value
        val value2 = endValue.value
        endValueState.value = value2
        // 12 scaled by the layer's density
        val scaleX = flags.q_2.b() * 12.0f
        flags.d(scaleX)
        flags.j(2.0f * 10.0f)
        flags.k(RoundedCornerShape(32))
        flags.e(true)
        return
    }
}
