/*
 * Ignores p1 and returns the saved values of the SaveableStateMap in p2, or null when they are
 * empty. Instance is a shared singleton with no state.
 */
package app.lazylist.scroll

import kotlin.jvm.internal.Lambda

class NonEmptyMapOrNull(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val values = (p2 as SaveableStateMap).saveState()
        return values.takeIf { it.isNotEmpty() }
    }

    companion object {
        @JvmField
        val Instance: NonEmptyMapOrNull = NonEmptyMapOrNull(2)
    }
}
