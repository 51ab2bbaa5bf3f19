/*
 * Defers a call to Futures.d until CallbackToFutureAdapter supplies its completer. The constructor
 * fixes the future, the scheduled executor and the delay, and attachCompleter passes them on.
 * Whatever Futures.d returns becomes the adapter's debug label.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ScheduledExecutorService;

// Hands the held future, executor and delay to Futures.d once a completer is attached.
public final class a_2 implements CallbackToFutureAdapter.Resolver {
    /**
     * The delay is passed through unchanged; the constructor takes it first, but Futures.d takes
     * it third.
     */
    public final long c;
    public final ScheduledExecutorService b;
    public final com.google.common.util.concurrent.ListenableFuture a;

    public a_2(long delay, ScheduledExecutorService scheduledExecutorService, com.google.common.util.concurrent.ListenableFuture future) {
        this.a = future;
        this.b = scheduledExecutorService;
        this.c = delay;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.d(this.a, this.b, this.c, completer);
    }
}
