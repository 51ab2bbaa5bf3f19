// Stands in for the persistent lists' sub-list view (obfuscated t0.a_2): a read-only window of a list.
package t0

class a_2(private val list: List<Any?>, private val fromIndex: Int, private val toIndex: Int) : AbstractList<Any?>() {
    init {
        if (fromIndex < 0 || toIndex > list.size || fromIndex > toIndex) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: ${list.size}")
        }
    }

    override val size: Int get() = toIndex - fromIndex

    override fun get(index: Int): Any? {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return list[fromIndex + index]
    }
}
