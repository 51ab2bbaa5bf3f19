/*
 * Edits a persistent vector in place and turns the result back into an immutable vector on build.
 * Reads go through VectorWithTail.elementAt on the current root and tail. Writes copy a buffer the
 * first time they touch it, unless the builder made it; owned tracks those buffers by identity.
 * Appends fill the tail, then push it into the trie, while inserts and removals before the end
 * take out every element and append them again into fresh buffers.
 */
package collections.persistent;

import app.core.Predicate;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;

/**
 * A mutable list over the layout of a persistent vector: root is the trie (null while every
 * element is in tail), rootShift the shift of its top level (0: root is one leaf), tail the last
 * 1..32 elements. Buffers this builder made are changed in place; shared ones are copied first.
 */
public final class PersistentVectorBuilder extends kotlin.collections.AbstractMutableList<Object> {
    /**
     * The last vector handed out and the root and tail it was built from. build compares the
     * current buffers to these by identity to tell whether anything changed.
     */
    private PersistentList vector;
    private Object[] vectorRoot;
    private Object[] vectorTail;
    public Object[] root;
    public Object[] tail;
    public int rootShift;
    public int size;
    private final Set<Object[]> owned = Collections.newSetFromMap(new IdentityHashMap<>());

    public PersistentVectorBuilder(PersistentList vector, Object[] root, Object[] tail, int rootShift) {
        this.vector = vector;
        this.vectorRoot = root;
        this.vectorTail = tail;
        this.root = root;
        this.tail = tail;
        this.rootShift = rootShift;
        this.size = vector.size();
    }

    /**
     * Exposes the list's modCount, which add, removeAt, removeAll and clear raise; set changes an
     * element without raising it.
     */
    public int getModCount() {
        return modCount;
    }

    @Override
    public int getSize() {
        return size;
    }

    /** The vector holding the elements; the original one while nothing has changed. */
    public PersistentList build() {
        if (root == vectorRoot && tail == vectorTail) return vector;
        // The buffers now belong to the built vector, so later changes copy them again.
        owned.clear();
        if (root == null) {
            // Without a trie, all elements fit in the tail, which may be a padded 32-slot buffer,
            // so it is trimmed to size; size 0 yields the shared EMPTY vector.
            vector = size == 0 ? PersistentVector.EMPTY : new PersistentVector(Arrays.copyOf(tail, size));
        } else {
            vector = new VectorWithTail(root, tail, size, rootShift);
        }
        vectorRoot = root;
        vectorTail = tail;
        return vector;
    }

    private int trieEnd() {
        // Index where the tail starts, the largest multiple of 32 below size: for size 33 it is
        // 32, and for 64 it is still 32, since a full tail is kept rather than pushed early.
        return root == null ? 0 : (size - 1) & ~0x1F;
    }

    private static void checkIndex(int index, int size, boolean position) {
        if (index < 0 || index > size || (!position && index == size)) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    private Object[] newBuffer() {
        Object[] buffer = new Object[32];
        owned.add(buffer);
        return buffer;
    }

    private Object[] own(Object[] buffer) {
        if (owned.contains(buffer)) return buffer;
        // Copies to 32 slots even when the shared buffer is shorter, such as a trimmed tail, so
        // later appends can write any slot.
        Object[] copy = Arrays.copyOf(buffer, 32);
        owned.add(copy);
        return copy;
    }

    @Override
    public Object get(int index) {
        checkIndex(index, size, false);
        return VectorWithTail.elementAt(root, tail, size, rootShift, index);
    }

    @Override
    public Object set(int index, Object element) {
        checkIndex(index, size, false);
        int trieEnd = trieEnd();
        Object[] node;
        // Indexes at or past trieEnd live in the tail at index - trieEnd. Below it, the path down
        // from root is copied level by level, so no shared node is written.
        if (index >= trieEnd) {
            tail = own(tail);
            node = tail;
            index -= trieEnd;
        } else {
            root = own(root);
            node = root;
            for (int shift = rootShift; shift > 0; shift -= 5) {
                int slot = (index >> shift) & 0x1F;
                Object[] child = own((Object[]) node[slot]);
                node[slot] = child;
                node = child;
            }
        }
        Object old = node[index & 0x1F];
        node[index & 0x1F] = element;
        return old;
    }

    private void append(Object element) {
        int trieEnd = trieEnd();
        if (size - trieEnd < 32) {
            tail = own(tail);
            tail[size - trieEnd] = element;
            size++;
            return;
        }
        // The tail is full: it becomes the trie's next leaf, growing the trie by a level when full.
        if (root == null) {
            root = tail;
            rootShift = 0;
        } else {
            // The trie is full when its end reaches 32 << rootShift; the old root then becomes
            // slot 0 of a new root one level higher. For example, appending at size 64 gives
            // trieEnd 32, so rootShift becomes 5 and the old tail lands in slot 1.
            if (trieEnd == 32 << rootShift) {
                Object[] newRoot = newBuffer();
                newRoot[0] = root;
                root = newRoot;
                rootShift += 5;
            } else {
                root = own(root);
            }
            pushLeaf(root, rootShift, trieEnd, tail);
        }
        tail = newBuffer();
        tail[0] = element;
        size++;
    }

    private void pushLeaf(Object[] node, int shift, int index, Object[] leaf) {
        int slot = (index >> shift) & 0x1F;
        // At shift 5 the node's slots hold leaves, so the leaf is placed directly. Higher up, a
        // missing child is created and an existing one is copied if shared.
        if (shift == 5) {
            node[slot] = leaf;
            return;
        }
        Object[] child = node[slot] == null ? newBuffer() : own((Object[]) node[slot]);
        node[slot] = child;
        pushLeaf(child, shift - 5, index, leaf);
    }

    private Object[] elements() {
        Object[] all = new Object[size];
        for (int i = 0; i < size; i++) all[i] = get(i);
        return all;
    }

    private void reset() {
        root = null;
        rootShift = 0;
        size = 0;
        tail = newBuffer();
    }

    @Override
    public void add(int index, Object element) {
        checkIndex(index, size, true);
        modCount++;
        if (index == size) {
            append(element);
            return;
        }
        // An insert before the end rebuilds the layout with every later element shifted by one.
        Object[] all = elements();
        reset();
        for (int i = 0; i < all.length; i++) {
            if (i == index) append(element);
            append(all[i]);
        }
    }

    @Override
    public Object removeAt(int index) {
        checkIndex(index, size, false);
        modCount++;
        Object[] all = elements();
        reset();
        for (int i = 0; i < all.length; i++) {
            if (i != index) append(all[i]);
        }
        return all[index];
    }

    /** Removes the elements the predicate matches; true if any was removed. */
    public boolean removeAll(Predicate predicate) {
        // Survivors are compacted to the front of the snapshot. If none was dropped, the builder
        // is left untouched and modCount is unchanged.
        Object[] all = elements();
        int kept = 0;
        for (Object element : all) {
            if (!predicate.invoke(element)) all[kept++] = element;
        }
        if (kept == all.length) return false;
        modCount++;
        reset();
        for (int i = 0; i < kept; i++) append(all[i]);
        return true;
    }

    @Override
    public void clear() {
        modCount++;
        reset();
    }

    @Override
    public Iterator<Object> iterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator<Object> listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
        checkIndex(index, size, true);
        return new PersistentListIterator(this, index);
    }
}
