/*
 * Read-only list iterator over a trie root and tail array, reading positions before trieEnd
 * through a VectorIterator and later positions straight from the tail.
 */
package collections.persistent;

import java.util.NoSuchElementException;

public final class TailIterator extends BaseListIterator {
    public final Object[] tail;
    public final VectorIterator trieIterator;

    public TailIterator(Object[] root, int index, Object[] tail, int size, int shift) {
        super(index, size);
        this.tail = tail;
        // Elements before the last full block live in the trie, the rest in the tail.
        int trieEnd = (size - 1) & ~0x1F;
        // Height is shift / 5 + 1 and the start is clamped to trieEnd: with size 40, trieEnd is
        // 32, so starting at 35 places the trie walk at its end.
        trieIterator = new VectorIterator(root, index > trieEnd?trieEnd:index, trieEnd, shift / 5 + 1);
    }

    @Override
    public Object next() {
        if (!hasNext())
            throw new NoSuchElementException();
        if (trieIterator.hasNext()) {
            index++;
            return trieIterator.next();
        } else {
            // Tail offsets count from the trie size: position 35 with trieEnd 32 reads tail[3].
            return tail[index++ - trieIterator.size];
        }
    }

    @Override
    public Object previous() {
        if (!hasPrevious())
            throw new NoSuchElementException();
        // index > trieEnd means the previous element is in the tail; at exactly trieEnd the trie
        // walk steps back to its last element.
        if (index > trieIterator.size) {
            return tail[--index - trieIterator.size];
        } else {
            index--;
            return trieIterator.previous();
        }
    }
}
