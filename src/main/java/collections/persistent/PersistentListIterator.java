/*
 * Read-write list iterator over a PersistentVectorBuilder, whose elements sit in a trie of 32-wide
 * blocks under root followed by a tail array. Trie positions are read through a VectorIterator and
 * tail positions by direct indexing past trieEnd. Every public call first compares the builder's
 * modification count with the snapshot taken at creation or at this iterator's own last change.
 * add, remove and set edit the builder, refresh the snapshot and size, then call resetIterator so
 * the trie walk matches the new structure.
 */
package collections.persistent;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class PersistentListIterator extends BaseListIterator {
    /**
     * Position of the element last returned by next or previous, or -1 when remove and set are not
     * allowed, as at start and after add or remove.
     */
    public int lastReturned;
    public final PersistentVectorBuilder list;
    /**
     * Builder modification count this iterator last saw; a change made through anything else makes
     * it stale.
     */
    public int modCount;
    /**
     * Null when the builder has no root, in which case every read comes from the tail.
     */
    public VectorIterator trieIterator;

    public PersistentListIterator(PersistentVectorBuilder list, int index) {
        super(index, list.size);
        this.list = list;
        modCount = list.getModCount();
        lastReturned = -1;
        resetIterator();
    }

    public final void checkForComodification() {
        // Called first by next, previous, add, remove and set, so a change made outside this
        // iterator fails fast instead of reading a stale structure.
        if (modCount != list.getModCount()) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public void add(Object element) {
        checkForComodification();
        list.add(index, element);
        // Steps past the inserted element, so next() returns what followed the insertion point;
        // clearing lastReturned makes remove or set right after add throw IllegalStateException.
        index++;
        size = list.getSize();
        modCount = list.getModCount();
        lastReturned = -1;
        resetIterator();
    }

    public final void resetIterator() {
        Object[] root = list.root;
        if (root == null) {
            trieIterator = null;
            return;
        }
        // Rounds size - 1 down to a multiple of 32: with size 33 it is 32, so positions 0 to 31
        // come from the trie and position 32 from the tail.
        int trieEnd = (list.size - 1) & ~0x1F;
        int index = this.index;
        // The trie walk cannot start past its own end, so a cursor in the tail starts it at
        // trieEnd.
        if(index > trieEnd)
            index = trieEnd;
        // Each trie level takes 5 bits of shift, so rootShift 5 gives height 2.
        int h = (list.rootShift / 5) + 1;
        if (trieIterator == null) {
            trieIterator = new VectorIterator(root, index, trieEnd, h);
        } else {
            // Reuse the existing trie iterator, growing its path when needed.
            trieIterator.index = index;
            trieIterator.size = trieEnd;
            trieIterator.height = h;
            // A longer path array from an earlier reset is kept; it is replaced only when too
            // short for the new height.
            if (trieIterator.path.length < h) {
                trieIterator.path = new Object[h];
            }
            Object[] path = trieIterator.path;
            int atEnd = 0;
            path[0] = root;
            // At trieEnd there is no next trie element, so atEnd is set and shiftPath gets index -
            // 1, the last trie position, with the root already stored at path[0] and level 1 as
            // the start.
            if (index == trieEnd) {
                atEnd = 1;
            }
            trieIterator.atEnd = atEnd != 0;
            trieIterator.shiftPath(index - atEnd, 1);
        }
    }

    @Override
    public Object next() {
        checkForComodification();
        if (!hasNext()) throw new NoSuchElementException();
        lastReturned = index;
        if (trieIterator == null) {
            return list.tail[index++];
        }
        if (trieIterator.hasNext()) {
            index++;
            return trieIterator.next();
        } else {
            // Past the trie, tail offsets count from trieEnd: with trieEnd 32, position 33 reads
            // tail[1].
            return list.tail[index++ - trieIterator.size];
        }
    }

    @Override
    public Object previous() {
        checkForComodification();
        if (!hasPrevious()) throw new NoSuchElementException();
        lastReturned = index - 1;
        if (trieIterator == null) {
            return list.tail[--index];
        }
        // index > trieEnd means the element before the cursor is in the tail; at exactly trieEnd
        // it is the trie's last element, so the trie walk steps back.
        if (index > trieIterator.size) {
            return list.tail[--index - trieIterator.size];
        } else {
            index--;
            return trieIterator.previous();
        }
    }

    @Override
    public void remove() {
        checkForComodification();
        if (lastReturned == -1) throw new IllegalStateException();
        // After next(), lastReturned is index - 1, so the cursor steps back onto the gap; after
        // previous() it equals index and nothing moves. Example: next() from 5 leaves index 6, and
        // remove sets it back to 5.
        list.removeAt(lastReturned);
        if (lastReturned < index) {
            index = lastReturned;
        }
        size = list.getSize();
        modCount = list.getModCount();
        lastReturned = -1;
        resetIterator();
    }

    @Override
    public void set(Object element) {
        checkForComodification();
        if (lastReturned == -1) throw new IllegalStateException();

        list.set(lastReturned, element);
        // The size does not change, but the snapshot and trie walk are refreshed after the builder
        // edit; lastReturned is kept, so set may be called again without another next or previous.
        modCount = list.getModCount();
        resetIterator();
    }
}
