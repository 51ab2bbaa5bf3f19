// Stands in for Kotlin's coroutine intrinsics (t_2.J = intercepted) and the base class i0_2 under the decompiled names;
// t_2.g/l are navigation-compose's entry owners and saveable state providers, i0_2.Z verticalScroll.
package l3

import androidx.compose.foundation.verticalScroll

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor

object t_2 {
    /** intercepted: the continuation as its dispatcher resumes it. */
    @JvmStatic fun J(continuation: Continuation<Any?>): Continuation<Any?> =
        continuation.context[ContinuationInterceptor]?.interceptContinuation(continuation) ?: continuation

    /** VelocityTracker.addPointerInputChange: records the change's position at its time. */
    @JvmStatic fun m(tracker: u1.d_2?, change: t1.s_2?) {
        if (tracker != null && change != null) {
            tracker.tracker.addPosition(change.b, androidx.compose.ui.geometry.Offset(
                Float.fromBits((change.c shr 32).toInt()), Float.fromBits(change.c.toInt())))
        }
    }

    /** NavBackStackEntry.LocalOwnersProvider(holder, content): the entry as lifecycle, view model store and saved state owner. */
    @JvmStatic fun g(entry: k4.h_2?, holder: androidx.compose.runtime.saveable.SaveableStateHolder?, content: y0.d_2?, composer: q0.r, changed: Int) =
        composer.c {
            androidx.compose.runtime.CompositionLocalProvider(
                androidx.lifecycle.compose.LocalLifecycleOwner provides entry!!,
                androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner provides entry,
                androidx.compose.ui.platform.LocalSavedStateRegistryOwner provides entry
            ) { l(holder, content, q0.r(androidx.compose.runtime.currentComposer), 0) }
        }

    /** SaveableStateProvider(holder, content): the content's state saved under one key. */
    @JvmStatic fun l(holder: androidx.compose.runtime.saveable.SaveableStateHolder?, content: y0.d_2?, composer: q0.r, changed: Int) =
        composer.c {
            holder!!.SaveableStateProvider("entry") { content?.invoke(q0.r(androidx.compose.runtime.currentComposer), 0) }
        }

    /** Image(painter, contentDescription = null, modifier, alignment, contentScale). */
    @JvmStatic fun f(
        painter: androidx.compose.ui.graphics.painter.Painter, modifier: androidx.compose.ui.Modifier,
        alignment: androidx.compose.ui.Alignment, contentScale: androidx.compose.ui.layout.ContentScale,
        composer: q0.r, changed: Int
    ) = composer.c { androidx.compose.foundation.Image(painter, null, modifier, alignment, contentScale) }
}

/** A plain base for small value classes. */
abstract class i0_2 {
    companion object {
        /** verticalScroll(state). */
        @JvmStatic fun Z(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState?): androidx.compose.ui.Modifier =
            modifier.verticalScroll(state!!)

        /** Packs an IntSize: width in the high 32 bits, height in the low. */
        @JvmStatic fun i(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
    }
}
