// Stands in for small Compose UI lambdas chosen by kind (n0_2).
package a2

/** Kind 20: the viewport length action, adding the provider's value to the list and answering true. */
class n0_2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (p1 as MutableList<Float>).add((target as Function0<*>).invoke() as Float)
        return true
    }
}
