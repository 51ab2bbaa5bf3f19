/*
 * List iterator that walks either a slice of an Object array or a single value standing in for a
 * one-element list; the kind field picks which reading of elements the next and previous switches
 * use.
 */
package collections.persistent;

import java.util.NoSuchElementException;

public final class ArrayIterator extends BaseListIterator {
    /**
     * An Object[] when kind is 0, and the lone element itself when kind is 1.
     */
    public final Object elements;
    // 0: iterates an array, 1: yields a single element
    public final int kind;

    /**
     * size is handed to the base iterator as the bound and may be smaller than the array length.
     */
    public ArrayIterator(Object[] elements, int index, int size) {
        super(index, size);
        kind = 0;
        this.elements = elements;
    }

    @Override
    public Object next() {
        switch (kind) {
            case 0:
                // hasNext is checked before index moves, so a failing call leaves the position
                // unchanged.
                if (!hasNext()) throw new NoSuchElementException();
                return ((Object[])elements)[index++];
            case 1:
            default:
                if (!hasNext()) throw new NoSuchElementException();
                index++;
                Object t = elements;
                return t;
        }
    }

    @Override
    public Object previous() {
                switch (kind) {
            case 0:
                if (!hasPrevious()) throw new NoSuchElementException();
                // Pre-decrement: from index 3 this reads slot 2 and leaves index at 2, so a
                // following next() returns that same element.
                return ((Object[])elements)[--index];
            case 1:
            default:
                if (!hasPrevious()) throw new NoSuchElementException();
                index--;
                Object t = elements;
                return t;
        }
    }

    public ArrayIterator(Object element, int index) {
        // The size passed up is 1, so the walk covers a single position.
        super(index, 1);
        kind = 1;
        this.elements = element;
    }

}
