package app.lazylist.scroll

/** A lazy list of [itemCount] items laying out extra items beyond its bounds. */
class LayoutInfoOwner(val itemCount: Int) {
    /**
     * Whether items remain past [info] in the direction: 1 before, 2 after, 3 left, 4 right,
     * 5 above, 6 below.
     */
    fun matches(info: LayoutInfo, direction: Int): Boolean = when (direction) {
        1, 3, 5 -> info.start > 0
        2, 4, 6 -> info.end < itemCount - 1
        else -> throw IllegalArgumentException("Lazy list does not support beyond bounds layout for the specified direction")
    }
}
