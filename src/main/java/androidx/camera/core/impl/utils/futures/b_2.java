package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

// Attaches a completer to the held future; the id picks which Futures helper is used.
public final class b_2 implements CallbackToFutureAdapter.Resolver {
    public final int a;
    public final com.google.common.util.concurrent.ListenableFuture b;

    public b_2(com.google.common.util.concurrent.ListenableFuture future, int id) {
        this.a = id;
        this.b = future;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Only id 0 selects Futures.f; every other id, including negative or unexpected values,
        // falls through to Futures.c.
        switch (this.a) {
            case 0:
                return Futures.f(this.b, completer);
            default:
                return Futures.c(this.b, completer);
        }
    }
}
