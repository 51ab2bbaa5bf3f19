package androidx.camera.core.processing;

// Runs one action on the held surface edge, selected by the id.
public final class j_2 implements Runnable {
    public final int a;
    public final SurfaceEdge b;

    public j_2(SurfaceEdge surfaceEdge, int id) {
        this.a = id;
        this.b = surfaceEdge;
    }

    @Override
    public final void run() {
        int id = this.a;
        SurfaceEdge surfaceEdge = this.b;
        // Only id 0 calls SurfaceEdge.a; every other id, including unexpected values, calls
        // SurfaceEdge.b.
        switch (id) {
            case 0:
                SurfaceEdge.a(surfaceEdge);
                return;
            default:
                SurfaceEdge.b(surfaceEdge);
                return;
        }
    }
}
