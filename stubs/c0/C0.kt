// Stands in for Compose foundation's lazy layout internals (androidx.compose.foundation.lazy.layout).
package c0

import androidx.compose.ui.unit.Constraints

/** LazyLayoutPrefetchState's nested prefetch part: b = scheduler, c = handle provider (null when none). */
class PrefetchState(@JvmField var b: Any?, @JvmField var c: Any?)

/** NestedPrefetchScope: a = the requests scheduled, b = the prefetch state. */
class a0_2(@JvmField val b: PrefetchState) {
    @JvmField val a: MutableList<o0_2> = ArrayList()
}

/** The zero constraints nested prefetches measure with. */
object d0_2 {
    val a = Constraints(maxWidth = 0, maxHeight = 0)
}

/** One nested prefetch request. */
class o0_2(@JvmField val handle: Any, @JvmField val index: Int, val constraints: Constraints, @JvmField val scheduler: Any?)
