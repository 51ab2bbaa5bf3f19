/*
 * A resumable two-step routine for one index. Step 0 builds a b0.x_2 block for index and hands it,
 * with MutatePriority.Default and this object as continuation, to e on scrollByIndexAction.a. If
 * that suspends, the suspension marker is returned and a later resume enters step 1, which just
 * finishes with Unit.
 */
package app.lazylist.scroll

import kotlin.coroutines.Continuation
import androidx.compose.foundation.MutatePriority

class ScrollToIndexContinuation(
    val state: LazyListSemanticsNode,
    val index: Int,
    completion: Continuation<Any?>?
) : m6.i(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        return ScrollToIndexContinuation(state, index, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // invoke ignores p1 and always starts from a new instance at label 0, so repeated calls
        // share no state.
        return (create(p1, p2 as Continuation<Any?>) as ScrollToIndexContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSuspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                h6.b0_2.G(obj)
                val scrollState = state.scrollByIndexAction
                // label is set before the call so that a resume after suspension enters step 1
                // instead of repeating the request.
                label = 1
                val response: Any? = run {
                    val behavior = scrollState.a
                    val scrollBlock = b0.x_2(behavior, index, null)
                    behavior.e(MutatePriority.Default, scrollBlock, this)
                }
                if (response == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> h6.b0_2.G(obj)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
