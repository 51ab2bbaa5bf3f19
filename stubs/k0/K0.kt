// Stands in for Compose foundation's text magnifier helpers (androidx.compose.foundation.text.selection):
// a0_2.b the offset vector converter, a0_2.c the offset visibility threshold; y_2 reads a state.
package k0

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter

object a0_2 {
    private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    /** Boxed offsets (i1.b_2) to and from two-dimensional vectors. */
    @JvmField val b: TwoWayConverter<i1.b_2, AnimationVector2D> = TwoWayConverter(
        { AnimationVector2D(Float.fromBits((it.a shr 32).toInt()), Float.fromBits(it.a.toInt())) },
        { i1.b_2(pack(it.v1, it.v2)) }
    )

    /** Half a pixel each way. */
    @JvmField val c: Long = pack(0.5f, 0.5f)
}

/** Kind 0: the state's current value. */
class y_2(@JvmField val state: androidx.compose.runtime.State<*>, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}

/** An unidentified viewport value (a.a_2.d's first argument). */
class l_2

/** A selection manager as its host composable sees it: composed once its content is. */
class i0_2 {
    @JvmField var composed = false
}
