// Stands in for kotlinx.coroutines flow helpers under decompiled names: i0_2.i collects a flow,
// x_2 is a collector that keeps the latest value in a Ref (kind tells the call site).
package f7

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object i0_2 {
    /** flow.collect(collector). */
    @JvmStatic suspend fun i(flow: Flow<Any?>, collector: FlowCollector<Any?>) = flow.collect(collector)
}

class x_2(@JvmField val kind: Int, @JvmField val latest: Ref.ObjectRef<Any?>, @JvmField val owner: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        latest.element = value
    }
}
