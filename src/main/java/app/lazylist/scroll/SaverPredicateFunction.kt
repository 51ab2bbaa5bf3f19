package app.lazylist.scroll

import kotlin.jvm.internal.Lambda

class SaverPredicateFunction(
    val saver: z0.f_2?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val stored: Any? = p1
            val saverRef = saver
            // With no saver, or a saver returning null, the result is true.
            val result = saverRef?.a(stored) ?: true
            result
        }
        else -> {
            val map = p1 as Map<String, List<Any?>>
            val saverRef = saver
            val result = SaveableStateMap(saverRef, map)
            result
        }
    }
}
