/*
 * Iterates nested arrays by keeping path, the chain of arrays from the root at path[0] down to the
 * leaf at path[height-1]. The element is read from the leaf with the low five bits of index, so
 * index 37 reads slot 5. next and previous rebuild only the path levels that prepareNext finds
 * crossed, rather than descending from the root each step.
 */
package collections.persistent

import app.ui.compose.shiftAndMask5

internal class VectorIterator(
    root: Array<Any?>,
    index: Int,
    size: Int,
    @JvmField var height: Int
) : BaseListIterator<Any?>(index, size) {

    @JvmField var path: Array<Any?> = arrayOfNulls(height)
    @JvmField var atEnd = false

    init {
        path[0] = root
        atEnd = index == size
        // At the end there is no element at size, so the path points at index-1 and atEnd flags
        // it; previous then reads that leaf without moving.
        shiftPath(index - if (atEnd) 1 else 0, level = 1)
    }

    @Suppress("UNCHECKED_CAST")
    private fun currentElement(): Any? {
        val i = index and 0x1f
        return (path[height - 1] as Array<Any?>)[i]
    }

    @Suppress("UNCHECKED_CAST")
    fun shiftPath(index: Int, level: Int) {
        var current = 5 * (height - level)
        for (i in level..height - 1) {
            path[i] = (path[i - 1] as Array<Any?>)[index shiftAndMask5 current]
            current -= 5
        }
    }

    private fun prepareNext(current: Int) {
        var step = 0
        while (index shiftAndMask5 step == current) {
            step += 5
        }
        if (step > 0) {
            shiftPath(index, level = height - 1 - step / 5 + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val next = currentElement()
        index++
        if (index == size) atEnd = true
        else prepareNext(0)
        return next
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        return if (atEnd) {
            atEnd = false
            currentElement()
        } else {
            prepareNext(31)
            currentElement()
        }
    }
}
