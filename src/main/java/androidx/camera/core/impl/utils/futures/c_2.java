/*
 * Captures the five values that Futures.a needs and forwards them when CallbackToFutureAdapter
 * calls attachCompleter, adding the completer as the last argument.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ScheduledExecutorService;

// Hands the held future, executor, result, flag and delay to Futures.a once a completer is attached.
public final class c_2 implements CallbackToFutureAdapter.Resolver {
    public final long e;
    public final ScheduledExecutorService b;
    public final com.google.common.util.concurrent.ListenableFuture a;
    public final boolean d;
    public final Object c;

    /**
     * The parameter order here is not the order Futures.a takes them, so the field names, not
     * argument positions, map each value to its slot in the call.
     */
    public c_2(long delay, ScheduledExecutorService scheduledExecutorService, Object result, boolean mayInterruptIfRunning, com.google.common.util.concurrent.ListenableFuture future) {
        this.a = future;
        this.b = scheduledExecutorService;
        this.c = result;
        this.d = mayInterruptIfRunning;
        this.e = delay;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The fields are copied into locals first; the values and their order in the call match
        // reading the fields directly.
        boolean mayInterruptIfRunning = this.d;
        Object result = this.c;
        return Futures.a(this.a, this.b, result, mayInterruptIfRunning, this.e, completer);
    }
}
