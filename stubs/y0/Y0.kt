// Stands in for Compose's ComposableLambda (y0.d_2; the one name, the callers' y0.ComposableLambda
// is renamed to it) and its helper y0.i (rememberComposableLambda). Real Compose calls a d_2 like
// any composable lambda; d_2 hands the call to a real ComposableLambda (restart groups, tracking),
// which calls the decompiled lambda with the composer wrapped in q0.r.
@file:Suppress("UNCHECKED_CAST", "ClassName")

package y0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.FunctionBase
import androidx.compose.runtime.internal.composableLambda

class d_2 private constructor(@JvmField val real: ComposableLambda, override val arity: Int) :
    FunctionBase<Any?>,
    Function2<Any?, Any?, Any?>,
    Function3<Any?, Any?, Any?, Any?>,
    Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    constructor(key: Int, lambda: Any, tracked: Boolean) :
        this(composableLambdaInstance(key, tracked, Block(lambda)), arity(lambda))

    // Called by real Compose with a Composer, or by the decompiled code with a q0.r.
    override fun invoke(c: Any?, changed: Any?): Any? = real.invoke(real(c), changed as Int)
    override fun invoke(p1: Any?, c: Any?, changed: Any?): Any? = real.invoke(p1, real(c), changed as Int)
    override fun invoke(p1: Any?, p2: Any?, c: Any?, changed: Any?): Any? =
        real.invoke(p1, p2, real(c), changed as Int)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Any?, changed: Any?): Any? =
        real.invoke(p1, p2, p3, real(c), changed as Int)

    /** The decompiled forms of invoke with one and two parameters. */
    fun a(p1: Any?, c: Any?, changed: Int): Any? = invoke(p1, c, changed)
    fun b(p1: Any?, p2: Any?, c: Any?, changed: Int): Any? = invoke(p1, p2, c, changed)

    /** This lambda as the function type a real composable takes (e.g. `@Composable RowScope.() -> Unit`). */
    fun <F> fn(): F = this as F

    companion object {
        internal fun of(real: ComposableLambda, lambda: Any) = d_2(real, arity(lambda))

        // Kotlin's casts to a function type check the arity (FunctionBase), so both classes report
        // the decompiled lambda's.
        internal fun arity(f: Any): Int = when (f) {
            is FunctionBase<*> -> f.arity
            is Function5<*, *, *, *, *, *> -> 5
            is Function4<*, *, *, *, *> -> 4
            is Function3<*, *, *, *> -> 3
            else -> 2
        }
        private fun real(c: Any?) = q0.r.unwrap(c) as Composer
    }
}

/**
 * The block a real ComposableLambda calls: the decompiled lambda, given the composer as q0.r, or
 * as the real Composer when the lambda declares that type.
 */
private class Block(private val lambda: Any) :
    FunctionBase<Any?>,
    Function2<Composer, Int, Any?>,
    Function3<Any?, Composer, Int, Any?>,
    Function4<Any?, Any?, Composer, Int, Any?>,
    Function5<Any?, Any?, Any?, Composer, Int, Any?> {

    override val arity = d_2.arity(lambda)

    private fun c(c: Composer): Any = if (takesComposer.get(lambda.javaClass)) c else q0.r(c)

    override fun invoke(c: Composer, changed: Int): Any? =
        (lambda as Function2<Any?, Any?, Any?>).invoke(c(c), changed)
    override fun invoke(p1: Any?, c: Composer, changed: Int): Any? =
        (lambda as Function3<Any?, Any?, Any?, Any?>).invoke(p1, c(c), changed)
    override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int): Any? =
        (lambda as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, c(c), changed)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Composer, changed: Int): Any? =
        (lambda as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, c(c), changed)

    // A new Block for the same lambda is no change (ComposableLambda's update compares).
    override fun equals(other: Any?) = other is Block && other.lambda == lambda
    override fun hashCode() = lambda.hashCode()

    companion object {
        val takesComposer = object : ClassValue<Boolean>() {
            override fun computeValue(type: Class<*>) = type.methods.any { m ->
                m.name == "invoke" && m.parameterTypes.any { it == Composer::class.java }
            }
        }
    }
}

object i {
    /** rememberComposableLambda(key, true, lambda): one d_2 kept in the composition, its lambda updated. */
    @JvmStatic
    fun d(key: Int, lambda: Any, composer: q0.r): d_2 {
        val real = composableLambda(composer.real, key, true, Block(lambda))
        val c = composer.real
        var slot = c.rememberedValue()
        if (slot === Composer.Empty || (slot as d_2).real !== real) {
            slot = d_2.of(real, lambda)
            c.updateRememberedValue(slot)
        }
        return slot as d_2
    }
}
