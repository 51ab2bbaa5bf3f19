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

/** LazyLayoutItemContentFactory: a = the saveable state holder, b = the item provider (b0.k_2) getter. */
class r(@JvmField val a: androidx.compose.runtime.saveable.SaveableStateHolder, @JvmField val b: Function0<*>)

/** One item's cached content: a = key, c = last known index, content = its composable (dropped on dispose). */
class q(@JvmField val a: Any?, @JvmField var c: Int) {
    @JvmField var content: Any? = null
}

/** LazyLayoutMeasureScope over a SubcomposeMeasureScope. */
class w_2(@JvmField val factory: r?, @JvmField val scope: androidx.compose.ui.layout.SubcomposeMeasureScope?) :
    androidx.compose.ui.layout.SubcomposeMeasureScope by scope!!

/** LazySaveableStateHolder's scope: b holds the current state holder. */
class l0_2(@JvmField val b: androidx.compose.runtime.MutableState<Any?>)
