package androidx.camera.core.internal.compat.workaround;

import androidx.camera.core.impl.SessionConfig;

import com.google.firebase.firestore.core.DocumentViewChange;
import com.google.firebase.firestore.core.View;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentSet;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Comparator whose ordering is chosen by the id; the last variant compares by each selector in turn.
public final class a_2 implements Comparator {
    public final int a;
    public final Object b;

    /**
     * The target must suit the id: a SurfaceSorter for 0, a View for 1, a Comparator for 2, a Function2
     * for 3, and a Function1 array for any other id. A mismatch throws ClassCastException on the first
     * compare.
     */
    public a_2(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int id = this.a;
        Object target = this.b;
        switch (id) {
            case 0:
                return SurfaceSorter.a((SurfaceSorter) target, (SessionConfig.OutputConfig) o1, (SessionConfig.OutputConfig) o2);
            case 1:
                return View.a((View) target, (DocumentViewChange) o1, (DocumentViewChange) o2);
            case 2:
                return DocumentSet.a((Comparator) target, (Document) o1, (Document) o2);
            case 3:
                // Whatever invoke returns must be a Number, and it is narrowed to an int.
                return ((Number) ((Function2) target).invoke(o1, o2)).intValue();
            default:
                // An empty selector array, or one where every selector ties, returns 0, so the two
                // values count as equal.
                Function1[] selectors = (Function1[]) target;
                int length = selectors.length;
                int index = 0;
                int result = 0;
                // The first selector that tells the two values apart decides the order.
                while (index < length) {
                    // Both values are run through each selector on every compare, and results are
                    // not cached. Selector results must be Comparable.
                    int compareValues = kotlin.comparisons.ComparisonsKt.compareValues((Comparable) selectors[index].invoke(o1), (Comparable) selectors[index].invoke(o2));
                    if (compareValues != 0) {
                        result = compareValues;
                        break;
                    }
                    index++;
                }
                return result;
        }
    }
}
