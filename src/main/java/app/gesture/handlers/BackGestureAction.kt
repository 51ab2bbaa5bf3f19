/*
 * Bundles seven branches into one function object. The kind fixed at construction picks the branch
 * of invoke, receiver and argument are cast to the types that branch needs, and p1 is the value
 * passed at call time. Kind 0 hands the callback's backCallback to m4.c_2.a together with host.a.
 * When host.a is null, it instead wraps onBackPressedCallback in a handle, adds that handle to the
 * object's list and passes it with host.b's b. Kind 0 alone returns a DisposeResult; the other
 * branches act on a queue, a coroutine's lock, a list scope or a view model and return Unit.
 */
package app.gesture.handlers

import app.callbacks.DisposeResult
import android.content.Context
import androidx.concurrent.futures.q
import b.w_2
import b.x_2
import java.util.concurrent.CancellationException
import androidx.compose.runtime.State
import androidx.compose.runtime.Recomposer.State as w1_2
import app.family.ui.y_2
import app.family.ui.z1_2
import s.h0_2
import app.pairing2.ItemListContent
import app.pairing2.ListItemLambda
import app.pairing2.ScreenTimeItemLambda
import app.pairing2.LambdaHolderA
import app.viewmodel.ChildSafetyViewModel
import app.viewmodel.PermissionsViewModel

class BackGestureAction(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val host = receiver as d.a_2
                val callback = argument as BackHandlerCallbacks
                val dispatcher = host.a
                if (dispatcher != null) {
                    m4.c_2.a(dispatcher, callback.backCallback)
                } else {
                    // host.b is read only when host.a is null, and this throws
                    // IllegalStateException if both are null.
                    val owner = host.b ?: throw IllegalStateException("Unreachable")
                    val dispatcherFromOwner = callback.onBackPressedCallback
                    val wrapper = x_2(dispatcherFromOwner, null)
                    val handle = w_2(dispatcherFromOwner, wrapper)
                    dispatcherFromOwner.a.add(handle)
                    m4.c_2.a(owner.b, handle)
                }
                // Kind 0 returns a DisposeResult built from the same host and callback.
                return DisposeResult(3, host, callback)
            }
            1 -> {
                val queue = receiver as d7.d_2
                val runnable = argument as q
                val handler = queue.c
                // This branch returns nothing of its own; it removes this exact runnable instance
                // from queue.c.
                handler.removeCallbacks(runnable)
            }
            2 -> {
                val ctor = receiver as y_2
                val oldSignature = argument as h0_2?
                val newSignature = p1
                // ctor receives p1 before oldSignature does, and when argument is null only ctor
                // is updated.
                ctor.z(newSignature)
                oldSignature?.a(newSignature)
            }
            3 -> {
                val coroutine = receiver as z1_2
                var diagnostic = argument as Throwable?
                val throwable = p1 as Throwable?
                synchronized(coroutine.b) {
                    // A pending cause is kept; a non-cancellation close cause is attached to it as suppressed.
                    diagnostic = if (diagnostic != null) {
                        if (throwable != null) {
                            val filtered = if (throwable !is CancellationException) throwable else null
                            if (filtered != null) {
                                diagnostic.addSuppressed(filtered)
                            }
                        }
                        diagnostic
                    } else {
                        null
                    }
                    // A null argument yields null whatever p1 holds, so coroutine.d is cleared in
                    // that case. With argument = IOException and p1 = IllegalStateException, d
                    // becomes the IOException carrying the other as suppressed, while p1 =
                    // CancellationException adds nothing. d is written before the state is set to
                    // ShutDown, and both writes happen under coroutine.b.
                    coroutine.d = diagnostic
                    coroutine.t.h(null, w1_2.ShutDown)
                }
            }
            4 -> {
                val screenTime = receiver as State<*>
                val categories = argument as State<*>
                val scope = p1 as b0.i
                // Three entries go into scope in this order: a block reading screenTime, one
                // reading categories, then the shared LambdaHolderA.secondaryLambda.
                val intro = y0.d_2(1916525780, ScreenTimeItemLambda(screenTime, 0), true)
                b0.i.a(scope, intro)
                val listHeader = y0.d_2(892917387, ScreenTimeItemLambda(categories, 1), true)
                b0.i.a(scope, listHeader)
                b0.i.a(scope, LambdaHolderA.secondaryLambda)
            }
            5 -> {
                val permissionsViewModel = receiver as PermissionsViewModel
                val context = argument as Context
                permissionsViewModel.refresh(context)
            }
            else -> {
                // Reached for any kind other than 0 to 5.
                val categoriesState = receiver as State<*>
                val viewModel = argument as ChildSafetyViewModel
                val scope = p1 as b0.i
                // The list is read once, so count reflects its size at this call. With 3 profiles,
                // 3 items are declared, keyed by ListItemLambda and drawn by ItemListContent over
                // the same list.
                val profiles = categoriesState.value as List<*>
                val count = profiles.size
                val keyFn = ListItemLambda(profiles, 1)
                val content = y0.d_2(-632812321, ItemListContent(profiles, viewModel, 1), true)
                scope.a.a(count, b0.f_2(null, keyFn, content))
            }
        }
        return Unit
    }
}
