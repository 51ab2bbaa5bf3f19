/*
 * Delegates the boolean check to owner.matches, reading infoRef.element at each call so that later
 * changes to the shared reference are seen.
 */
package app.lazylist.scroll

import kotlin.jvm.internal.Ref

class LayoutInfoMatcher(
    val owner: LayoutInfoOwner,
    val infoRef: Ref.ObjectRef<LayoutInfo>,
    val key: Int
) : x1.d_2 {

    override fun a(): Boolean = owner.matches(infoRef.element, key)
}
