/*
 * Carries a target and two ints into a Runnable so that a call taking those ints can run later on
 * an executor. The id picks the target type and the helper.
 */
package androidx.camera.core.processing;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;

// Passes the two held ints to an action on the held object, selected by the id.
public final class m_2 implements Runnable {
    public final int a;
    public final int b;
    public final int c;
    public final Object d;

    /**
     * The ints are stored in b and c and passed in that order to each helper. The target must be a
     * SurfaceEdge for id 0, a SurfaceTextureHelper for 1, and a SurfaceViewRenderer for any other
     * id.
     */
    public m_2(Object target, int width, int height, int id) {
        this.a = id;
        this.d = target;
        this.b = width;
        this.c = height;
    }

    @Override
    public final void run() {
        int id = this.a;
        Object target = this.d;
        switch (id) {
            case 0:
                SurfaceEdge.c((SurfaceEdge) target, this.b, this.c);
                return;
            case 1:
                SurfaceTextureHelper.g((SurfaceTextureHelper) target, this.b, this.c);
                return;
            default:
                SurfaceViewRenderer.a((SurfaceViewRenderer) target, this.b, this.c);
                return;
        }
    }
}
