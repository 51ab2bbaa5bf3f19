/*
 * Packages one deferred camera-pipeline action as a Runnable so it can be handed to an executor.
 * The constructor fixes the target and an id, and run casts the target to the type that id
 * expects. A target of the wrong type for its id throws ClassCastException when run executes.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

// Runs one single-argument action on the held object, selected by the id.
public final class b_2 implements Runnable {
    public final int a;
    public final Object b;

    public b_2(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final void run() {
        int id = this.a;
        Object target = this.b;
        // Ids 4 and above all fall to SurfaceProcessorNode.c.
        switch (id) {
            case 0:
                ((SurfaceRequest) target).willNotProvideSurface();
                return;
            case 1:
                DefaultSurfaceProcessor.c((DefaultSurfaceProcessor) target);
                return;
            case 2:
                DefaultSurfaceProcessor.k((androidx.concurrent.futures.CallbackToFutureAdapter.Completer) target);
                return;
            case 3:
                ((SurfaceOutput) target).close();
                return;
            default:
                SurfaceProcessorNode.c((SurfaceProcessorNode) target);
                return;
        }
    }
}
