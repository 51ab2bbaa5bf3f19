/*
 * Defers handing a completer to a surface until CallbackToFutureAdapter asks for it. Id 0 expects
 * a SurfaceEdge.SettableSurface and any other id a SurfaceOutputImpl; a mismatched target throws
 * ClassCastException inside attachCompleter.
 */
package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

// Attaches a completer to the held surface, selected by the id.
public final class n_2 implements CallbackToFutureAdapter.Resolver {
    public final int a;
    public final Object b;

    public n_2(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int id = this.a;
        Object target = this.b;
        switch (id) {
            case 0:
                return SurfaceEdge.SettableSurface.e((SurfaceEdge.SettableSurface) target, completer);
            default:
                return SurfaceOutputImpl.b((SurfaceOutputImpl) target, completer);
        }
    }
}
