// Stands in for a decompiled holder of a scoped suspend block (i0.i) and the lambda running it (i0.h_2).
package i0

import kotlinx.coroutines.CoroutineScope

/** Holds the block to run in a coroutine scope of its own. */
class i(@JvmField val a: suspend CoroutineScope.() -> Unit)

/** The block of [owner], as the coroutineScope body. */
fun h_2(owner: i, @Suppress("UNUSED_PARAMETER") completion: Any?): suspend CoroutineScope.() -> Unit = owner.a
