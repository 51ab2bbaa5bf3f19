/*
 * Immutable list over one flat array; every change copies into a new instance and leaves the
 * receiver untouched. Results stay in this class while they fit in 32 elements; a 33rd single
 * element moves to VectorWithTail with a fresh 32-slot tail, and larger bulk additions go through
 * a builder. EMPTY is shared whenever a change leaves nothing.
 */
package collections.persistent

import app.compose.util.ComposeHelpers
import app.core.Predicate

internal class PersistentVector(
    val items: Array<Any?>
) : PersistentList<Any?>() {

    override val size: Int get() = items.size

    override operator fun get(index: Int): Any? {
        ComposeHelpers.checkIndex(index, size)
        return items[index]
    }

    override fun indexOf(element: Any?): Int = items.indexOf(element)

    /**
     * Scans from the end; returns -1 when absent.
     */
    override fun lastIndexOf(element: Any?): Int {
        for (i in items.indices.reversed()) {
            if (element == items[i]) return i
        }
        return -1
    }

    override fun listIterator(index: Int): ListIterator<Any?> {
        ComposeHelpers.checkIndexAgainstSize(index, items.size)
        return ArrayIterator(items, index, items.size)
    }

    // Inserts element at index; a full 32-slot buffer spills its last element into a new tail.
    override fun addAt(index: Int, element: Any?): PersistentList<Any?> {
        val arr = items
        ComposeHelpers.checkIndexAgainstSize(index, arr.size)
        if (index == arr.size) return plus(element)
        if (arr.size < 32) {
            val newArr = arrayOfNulls<Any>(arr.size + 1)
            arr.copyInto(newArr, 0, 0, index)
            arr.copyInto(newArr, index + 1, index, arr.size)
            newArr[index] = element
            return PersistentVector(newArr)
        } else {
            val newArr = arr.copyOf(arr.size)
            arr.copyInto(newArr, index + 1, index, arr.size - 1)
            newArr[index] = element
            val newTail = arrayOfNulls<Any>(32)
            newTail[0] = arr[31]
            return VectorWithTail(newArr, newTail, arr.size + 1, 0)
        }
    }

    override fun plus(element: Any?): PersistentList<Any?> {
        val arr = items
        if (arr.size < 32) {
            val newArr = arr.copyOf(arr.size + 1)
            newArr[arr.size] = element
            return PersistentVector(newArr)
        } else {
            val newTail = arrayOfNulls<Any>(32)
            newTail[0] = element
            return VectorWithTail(arr, newTail, arr.size + 1, 0)
        }
    }

    override fun plus(elements: Collection<Any?>): PersistentList<Any?> {
        val arr = items
        val oldSize = arr.size

        // Only a result of 32 or fewer stays flat: 30 items plus 2 fit in one array, 30 plus 3 go
        // through the builder.
        if (elements.size + oldSize <= 32) {
            val newArr = arr.copyOf(elements.size + arr.size)
            var current = arr.size
            elements.forEach { element ->
                newArr[current++] = element
            }
            return PersistentVector(newArr)
        } else {
            val builder = this.builder()
            builder.addAll(elements)
            return builder.build()
        }
    }

    override fun builder(): PersistentVectorBuilder {
        return PersistentVectorBuilder(this, null, items, 0)
    }

    /**
     * Drops the elements the predicate accepts. Nothing is copied until the first match at i; then
     * newSize restarts at i and later kept elements are packed down. Example: [a,b,c,d] dropping b
     * copies at i=1, writes c and d to slots 1 and 2, and returns [a,c,d]. With no match the
     * receiver itself is returned; with all dropped, EMPTY.
     */
    override fun filter(predicate: Predicate): PersistentList<Any?> {
        val arr = items
        var newSize = arr.size
        var newArr = arr
        var copied = false
        for (i in arr.indices) {
            val element = arr[i]
            if (predicate(element)) {
                if (!copied) {
                    newArr = arr.copyOf(arr.size)
                    copied = true
                    newSize = i
                }
            } else if (copied) {
                newArr[newSize++] = element
            }
        }
        if (newSize == arr.size) return this
        if (newSize == 0) return EMPTY
        return PersistentVector(newArr.copyOfRange(0, newSize))
    }

    override fun removeAt(index: Int): PersistentList<Any?> {
        val arr = items
        ComposeHelpers.checkIndex(index, arr.size)
        // Removing the only element returns the shared EMPTY; otherwise copyOf keeps the prefix
        // and the copy shifts the rest left by one.
        if (arr.size == 1) return EMPTY
        val newArr = arr.copyOf(arr.size - 1)
        arr.copyInto(newArr, index, index + 1, arr.size)
        return PersistentVector(newArr)
    }

    override fun setAt(index: Int, element: Any?): PersistentList<Any?> {
        val arr = items
        ComposeHelpers.checkIndex(index, arr.size)
        val newArr = arr.copyOf(arr.size)
        newArr[index] = element
        return PersistentVector(newArr)
    }

    companion object {
        @JvmField
        val EMPTY = PersistentVector(emptyArray())
    }
}
