package collections.persistent;

import app.core.Predicate;

import java.util.ListIterator;

/**
 * A vector of more than 32 elements: a trie of 32-slot leaves under root (rootShift 0 means root is
 * itself one leaf) and a tail holding the last 1..32 elements. Every change goes through a builder.
 */
public final class VectorWithTail extends PersistentList {
    private final Object[] root;
    private final Object[] tail;
    private final int size;
    private final int rootShift;

    public VectorWithTail(Object[] root, Object[] tail, int size, int rootShift) {
        this.root = root;
        this.tail = tail;
        this.size = size;
        this.rootShift = rootShift;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        return elementAt(root, tail, size, rootShift, index);
    }

    /** The element at a valid index of this layout (a builder's too: with no root, size is at most 32). */
    static Object elementAt(Object[] root, Object[] tail, int size, int rootShift, int index) {
        int trieEnd = (size - 1) & ~0x1F;
        if (index >= trieEnd) return tail[index - trieEnd];
        Object[] node = root;
        for (int shift = rootShift; shift > 0; shift -= 5) {
            node = (Object[]) node[(index >> shift) & 0x1F];
        }
        return node[index & 0x1F];
    }

    @Override
    public ListIterator listIterator(int index) {
        if (index < 0 || index > size) throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        return new TailIterator(root, index, tail, size, rootShift);
    }

    @Override
    public PersistentVectorBuilder builder() {
        return new PersistentVectorBuilder(this, root, tail, rootShift);
    }

    @Override
    public PersistentList plus(Object element) {
        PersistentVectorBuilder builder = builder();
        builder.add(element);
        return builder.build();
    }

    @Override
    public PersistentList addAt(int index, Object element) {
        PersistentVectorBuilder builder = builder();
        builder.add(index, element);
        return builder.build();
    }

    @Override
    public PersistentList setAt(int index, Object element) {
        PersistentVectorBuilder builder = builder();
        builder.set(index, element);
        return builder.build();
    }

    @Override
    public PersistentList removeAt(int index) {
        PersistentVectorBuilder builder = builder();
        builder.removeAt(index);
        return builder.build();
    }

    @Override
    public PersistentList filter(Predicate predicate) {
        PersistentVectorBuilder builder = builder();
        return builder.removeAll(predicate) ? builder.build() : this;
    }
}
