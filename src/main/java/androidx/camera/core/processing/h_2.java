/*
 * Lets CallbackToFutureAdapter start processor setup with a dynamic range and a map once its
 * completer exists, for either the single or the dual surface processor. The processor slot is
 * typed Object so one class serves both, and id 0 versus any other value decides the cast.
 */
package androidx.camera.core.processing;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

import java.util.Map;

import androidx.concurrent.futures.CallbackToFutureAdapter;

// Attaches a completer to the held processor; the id picks the processor type.
public final class h_2 implements CallbackToFutureAdapter.Resolver {
    public final int a;
    public final Map c;
    public final DynamicRange b;
    public final Object d;

    /**
     * The processor must match the id: a DefaultSurfaceProcessor for 0, a DualSurfaceProcessor for
     * any other value, or attachCompleter throws ClassCastException.
     */
    public h_2(Object processor, DynamicRange dynamicRange, Map map, int id) {
        this.a = id;
        this.d = processor;
        this.b = dynamicRange;
        this.c = map;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
            case 0:
                return DefaultSurfaceProcessor.i((DefaultSurfaceProcessor) this.d, this.b, this.c, completer);
            default:
                return DualSurfaceProcessor.i((DualSurfaceProcessor) this.d, this.b, this.c, completer);
        }
    }
}
