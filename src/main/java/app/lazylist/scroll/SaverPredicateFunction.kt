/*
 * Kind 0 returns saver.a(p1), or true when saver is null. Any other kind rebuilds a
 * SaveableStateMap from a map of lists, using the same saver.
 */
package app.lazylist.scroll

import kotlin.jvm.internal.Lambda

class SaverPredicateFunction(
    val saver: z0.f_2?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            saver?.a(p1) ?: true
        }
        else -> {
            SaveableStateMap(saver, p1 as Map<String, List<Any?>>)
        }
    }
}
