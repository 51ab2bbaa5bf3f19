// Stands in for navigation-compose's destinations (ComposeNavigator's and the animated one) and
// NavHost's predictive back seek (r).
package l4

/** A destination whose content n is called with its back stack entry. */
class m_2(@JvmField val n: y0.d_2)

/** An animated destination whose content m is called with the AnimatedContentScope and the entry. */
class h_2(@JvmField val m: y0.d_2)

/** The suspend block (scope, continuation) seeking the transition state to the back gesture's progress, towards entry. */
class r(@JvmField val progress: Float, @JvmField val state: v.v0_2?, @JvmField val entry: k4.h_2?, completion: Any?) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val seek: suspend () -> Unit = { state?.seek(progress, entry) }
        return (seek as Function1<Any?, Any?>).invoke(continuation)
    }
}
