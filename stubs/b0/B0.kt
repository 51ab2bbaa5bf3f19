// Stands in for Compose foundation's lazy list internals (androidx.compose.foundation.lazy).
package b0

/** The default lazy list prefetch strategy (nested prefetch of two items). */
class y_2

/** The lazy list's semantic state: [a] is the list state. */
class d_2(@JvmField val a: ListState)

/** The list state parts the semantics read: layout info g(), scroll position d, canScrollForward c(), scroll e(). */
class ListState(@JvmField val d: ScrollPosition, @JvmField var layoutInfo: ListLayoutInfo, @JvmField var canScrollForward: Boolean) {
    fun g(): ListLayoutInfo = layoutInfo
    fun c(): Boolean = canScrollForward

    /** scroll: runs [block] with this state as its scope. */
    fun e(priority: androidx.compose.foundation.MutatePriority, block: Function2<*, *, *>, cont: kotlin.coroutines.Continuation<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        return (block as Function2<Any?, Any?, Any?>).invoke(this, cont)
    }
}

/** First visible item index [b] and its scroll offset [c], both MutableIntStates. */
class ScrollPosition(@JvmField val b: Any, @JvmField val c: Any)

/** Orientation n, viewport size q, viewport start offset k, padding after the content o. */
class ListLayoutInfo(
    @JvmField val n: androidx.compose.foundation.gestures.Orientation,
    @JvmField val q: android.util.Size,
    @JvmField val k: Int,
    @JvmField val o: Int
)

/** The scroll block of scrollToItem: moves the position to [index] at offset 0. */
class x_2(@JvmField val state: ListState, @JvmField val index: Int, completion: kotlin.coroutines.Continuation<Any?>?) :
    m6.i(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = invokeSuspend(Unit)

    override fun invokeSuspend(obj: Any?): Any? {
        h6.b0_2.G(obj)
        (state.d.b as androidx.compose.runtime.MutableIntState).intValue = index
        (state.d.c as androidx.compose.runtime.MutableIntState).intValue = 0
        return Unit
    }
}

/** The lazy layout item provider: c() item count, d(index) the item's key. */
interface k_2 {
    fun c(): Int
    fun d(index: Int): Any?

    /** The key to index map: d.b(key) is the key's index, -1 when it is gone. */
    val d: KeyIndexMap get() = KeyIndexMap(this)

    /** Composes the item at index (with its key). */
    fun Item(index: Int, key: Any?, composer: q0.r, changed: Int) {}
}

/**
 * LazyListScope as the decompiled code calls it: i.a(scope, content) adds one item, scope.a.a(count,
 * interval) adds count items of one interval. Hands on to the real LazyListScope.
 */
class i(@JvmField val scope: androidx.compose.foundation.lazy.LazyListScope) {
    @JvmField val a = Intervals(scope)

    companion object {
        @JvmStatic fun a(s: i, content: Any?) = s.scope.item { n0.content(this, content) }
    }
}

/** The intervals of a lazy list: a(count, interval) adds an interval's items. */
class Intervals(private val scope: androidx.compose.foundation.lazy.LazyListScope) {
    @Suppress("UNCHECKED_CAST")
    fun a(count: Int, interval: f_2) {
        val key = interval.a as ((Int) -> Any?)?
        val type = interval.b as ((Int) -> Any?)?
        scope.items(count, key?.let { k -> { index: Int -> k(index) ?: index } }, { index -> type?.invoke(index) }) { index ->
            n0.content(this, index, interval.c)
        }
    }
}

/** A lazy list interval: key function a, content type function b, item content c. */
class f_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)

class KeyIndexMap(private val provider: k_2) {
    fun b(key: Any?): Int = (0 until provider.c()).firstOrNull { provider.d(it) == key } ?: -1
}

/**
 * The item content that LazyListScope.items(list) builds for a list's elements (kind 2: the only
 * one used, by a StateSetterLambda kind no file calls; its row is not in the files): the element's text.
 */
class h_2(private val items: List<*>, @Suppress("unused") private val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[(index as Number).toInt()]
        (composer as q0.r).c { androidx.compose.material3.Text(item.toString()) }
        return Unit
    }
}
