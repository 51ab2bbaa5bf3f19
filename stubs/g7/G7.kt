// Stands in for kotlinx.coroutines' NopCollector under the decompiled name g7.o_2.a: a FlowCollector that discards every value.
package g7

import kotlinx.coroutines.flow.FlowCollector

object o_2 {
    @JvmField val a: FlowCollector<Any?> = FlowCollector { }
}
