/*
 * Abstract list base whose change operations (addAt, removeAt, setAt, filter and both plus forms)
 * return a PersistentList, with all but plus(Collection) left to subclasses. Lookups and iteration
 * are built here on indexOf and listIterator(int). plus(Collection) works by getting a
 * PersistentVectorBuilder from builder(), adding every element to it, then calling build().
 */
package collections.persistent;

import app.core.Predicate;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class PersistentList<E> extends kotlin.collections.AbstractList<E> implements kotlin.jvm.internal.markers.KMappedMarker {
    public abstract PersistentList addAt(int index, Object element);
    public abstract PersistentVectorBuilder builder();
    public abstract PersistentList filter(Predicate predicate);
    public abstract PersistentList removeAt(int index);
    public abstract PersistentList setAt(int index, Object element);

    @Override public final boolean contains(final Object element) {
        // Linear search through indexOf, where -1 means the element is absent.
        return indexOf(element) != -1;
    }

    @Override public final boolean containsAll(final Collection elements) {
        final Iterable iterable = elements;
        // An empty argument returns true at once; otherwise each element costs one contains scan,
        // so m elements against a list of n take about m times n comparisons.
        if (iterable instanceof Collection) {
            if (((Collection) iterable).isEmpty()) {
                return true;
            }
        }
        for (Object element : iterable) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override public final List subList(int startIndex, int endIndex) {
        // The view is built over this list with the two bounds passed as given.
        return new t0.a_2(this, startIndex, endIndex);
    }

    public abstract PersistentList plus(Object element);

    public PersistentList plus(Collection elements) {
        // Adds the whole collection in one builder pass instead of calling plus(Object) once per
        // element.
        final PersistentVectorBuilder builder = builder();
        builder.addAll(elements);
        return builder.build();
    }

    @Override
    public final Iterator iterator() {
        // Both plain iterator forms start at position 0 of the subclass's listIterator(int).
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public PersistentList() {
        super();
    }
}
