/*
 * Bundles up to three arguments with an id so one Runnable class can carry many deferred calls
 * across camera processing, audio, Firestore and emoji loading. Run casts each slot to the types
 * its id expects and calls one helper. The four-argument constructor lets callers pick any id,
 * while the three-argument one fixes id 10 and fills the slots in a different order. The default
 * branch does the most work: it gets a provider from t_2.y, stores the executor on it and starts
 * loading, reporting any failure through the callback.
 */
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.bundle.BundleReader;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.AsyncQueue;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.emoji2.text.EmojiCompat;

import app.compose.util.t_2;

import q3.e_2;

import w3.q;
import w3.r;

// Runs one three-argument action on the held objects, selected by the id.
public final class c_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public c_2(Object first, Object second, Object third, int id) {
        this.a = id;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    /**
     * The runnable goes into c and the errors array into b, the reverse of the general
     * constructor's first and second slots. Case 10 reads them back the same way, so a change here
     * must be mirrored there.
     */
    public c_2(Runnable runnable, Throwable[] errors, Semaphore semaphore) {
        this.a = 10;
        this.c = runnable;
        this.b = errors;
        this.d = semaphore;
    }

    @Override
    public final void run() {
        int id = this.a;
        // The slots are read once into locals; case 10 still reads this.c directly, which holds
        // the same value as second.
        Object third = this.d;
        Object first = this.b;
        Object second = this.c;
        switch (id) {
            case 0:
                DefaultSurfaceProcessor.m((DefaultSurfaceProcessor) first, (Runnable) second, (Runnable) third);
                return;
            case 1:
                InternalImageProcessor.b((InternalImageProcessor) first, (ImageProcessor.Request) second, (CallbackToFutureAdapter.Completer) third);
                return;
            case 2:
                SurfaceProcessorNode.a((SurfaceProcessorNode) first, (SurfaceEdge) second, (Map.Entry) third);
                return;
            case 3:
                DualSurfaceProcessor.a((DualSurfaceProcessor) first, (Runnable) second, (Runnable) third);
                return;
            case 4:
                AudioSource.b((AudioSource) first, (Executor) second, (AudioSource.AudioSourceCallback) third);
                return;
            case 5:
                BufferedAudioStream.e((BufferedAudioStream) first, (AudioStream.AudioStreamCallback) second, (Executor) third);
                return;
            case 6:
                // The second slot is passed uncast, so any object is accepted for it.
                AsyncEventListener.a((AsyncEventListener) first, second, (FirebaseFirestoreException) third);
                return;
            case 7:
                FirestoreClient.c((FirestoreClient) first, (BundleReader) second, (LoadBundleTask) third);
                return;
            case 8:
                FirestoreClient.e((FirestoreClient) first, (List) second, (TaskCompletionSource) third);
                return;
            case 9:
                FirestoreClient.i((FirestoreClient) first, (String) second, (TaskCompletionSource) third);
                return;
            case 10:
                AsyncQueue.b((Runnable) this.c, (Throwable[]) first, (Semaphore) third);
                return;
            case 11:
                AsyncQueue.c((Callable) first, (Executor) second, (TaskCompletionSource) third);
                return;
            default:
                // Every id other than 0 to 11 lands here, so those slots must hold an e_2, a MetadataRepoLoaderCallback and a
                // ThreadPoolExecutor.
                e_2 holder = (e_2) first;
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                // Any Throwable from lookup or setup is reported through callback.onFailed, not thrown
                // out of run.
                try {
                    // A null result means no provider, which leads to the RuntimeException below
                    // and so into the catch.
                    r provider = t_2.y(holder.b);
                    if (provider != null) {
                        q delegate = provider.a;
                        // The executor is assigned while holding delegate.d's monitor, so other
                        // code that locks the same object sees the assignment in order.
                        synchronized (delegate.d) {
                            delegate.f = threadPoolExecutor;
                        }
                        // Loading starts only after the executor is stored, with a w3.k_2 that
                        // carries the callback and that same executor.
                        provider.a.c(new w3.k_2(callback, threadPoolExecutor));
                        return;
                    }
                    // This is thrown only to reach the catch below, so a missing provider is
                    // reported like any other failure.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    // Report the failure and release the loading thread.
                    callback.onFailed(th);
                    // The executor is shut down only on failure; on success it stays running
                    // because it was stored in delegate.f.
                    threadPoolExecutor.shutdown();
                    return;
                }
        }
    }
}
