// Stands in for a decompiled sync manager (v.v0_2): m runs its pending suspend work.
package v

class v0_2(@JvmField val work: suspend () -> Unit) {
    /** The last seek: the fraction and the target it moves towards. */
    @JvmField var seekFraction = 0f
    @JvmField var seekTarget: Any? = null

    suspend fun seek(fraction: Float, target: Any?) {
        seekFraction = fraction
        seekTarget = target
        work()
    }

    companion object {
        @JvmStatic suspend fun m(manager: v0_2) = manager.work()
    }
}

/** Animatable(initialValue, typeConverter, visibilityThreshold): real holds it, c is its value as a State. */
class c_2(initial: Any?, converter: Any?, threshold: Any?, mask: Int) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val real = androidx.compose.animation.core.Animatable(
        initial, converter as androidx.compose.animation.core.TwoWayConverter<Any?, androidx.compose.animation.core.AnimationVector>, threshold)
    @JvmField val c: androidx.compose.runtime.State<Any?> = real.asState()
}
