package androidx.camera.core.processing;

import androidx.camera.core.impl.DeferrableSurface;

// Closes the held surface or drops one use of it, selected by the id.
public final class l_2 implements Runnable {
    public final int a;
    public final DeferrableSurface b;

    public l_2(DeferrableSurface deferrableSurface, int id) {
        this.a = id;
        this.b = deferrableSurface;
    }

    @Override
    public final void run() {
        int id = this.a;
        DeferrableSurface deferrableSurface = this.b;
        // Id 0 closes the surface. Any other id drops one use, so each run of such an instance
        // releases exactly one use.
        switch (id) {
            case 0:
                deferrableSurface.close();
                return;
            default:
                deferrableSurface.decrementUseCount();
                return;
        }
    }
}
