/*
 * Provides a factory that builds a new Holder each time it is invoked, shared as a single
 * instance.
 */
package app.callbacks

import kotlin.jvm.internal.Lambda

class NewInstanceLambda(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? = Holder()

    companion object {
        @JvmField
        val INSTANCE = NewInstanceLambda(0)
    }
}
