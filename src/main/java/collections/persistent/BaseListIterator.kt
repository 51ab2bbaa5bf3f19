package collections.persistent

/**
 * Base of the list iterators: the cursor index runs from 0 to size. Changing through the iterator is
 * unsupported unless a subclass allows it.
 */
abstract class BaseListIterator<E>(@JvmField var index: Int, @JvmField var size: Int) : MutableListIterator<E> {
    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1

    override fun add(element: E): Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun remove(): Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun set(element: E): Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")
}
