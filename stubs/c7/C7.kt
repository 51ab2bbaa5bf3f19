// Stands in for kotlinx.coroutines builders (BuildersKt) under the decompiled name g0_2.
package c7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object g0_2 {
    /** launch(scope, context, block): flags bit 1 set means the default context, bit 2 the default start. */
    @JvmStatic fun x(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, flags: Int): Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launch(context ?: EmptyCoroutineContext, CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)
    }
}
