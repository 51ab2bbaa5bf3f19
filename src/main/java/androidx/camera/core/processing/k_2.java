/*
 * Wraps one of three operations on a settable surface as a Runnable to be posted to an executor.
 */
package androidx.camera.core.processing;

// Runs one action on the held settable surface, selected by the id.
public final class k_2 implements Runnable {
    public final int a;
    public final SurfaceEdge.SettableSurface b;

    public k_2(SurfaceEdge.SettableSurface settableSurface, int id) {
        this.a = id;
        this.b = settableSurface;
    }

    @Override
    public final void run() {
        int id = this.a;
        SurfaceEdge.SettableSurface settableSurface = this.b;
        // Ids 0 and 1 call instance methods; every other id, including negative ones, runs the
        // static helper SurfaceEdge.SettableSurface.d.
        switch (id) {
            case 0:
                settableSurface.close();
                return;
            case 1:
                settableSurface.decrementUseCount();
                return;
            default:
                SurfaceEdge.SettableSurface.d(settableSurface);
                return;
        }
    }
}
