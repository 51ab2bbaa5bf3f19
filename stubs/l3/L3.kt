// Stands in for Kotlin's coroutine intrinsics (t_2.J = intercepted) and the base class i0_2 under the decompiled names.
package l3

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
        /** Packs an IntSize: width in the high 32 bits, height in the low. */
        @JvmStatic fun i(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
    }
}
