// Stands in for Kotlin's coroutine intrinsics markers (CoroutineSingletons) under the decompiled names.
package l6

object a_2 {
    /** The real suspension marker, so kotlinx.coroutines sees a suspension. */
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    /** A safe continuation not yet resumed nor suspended. */
    @JvmField val UNDECIDED: Any = Any()
}

object CoroutineSingletons {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
