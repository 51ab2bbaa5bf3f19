// Stands in for Compose runtime's composable lambda (ComposableLambdaImpl) under the decompiled name.
package composable

/** A composable block keyed by key: invoking it runs block with the composer and changed flags. */
class ComposableBlock(@JvmField val key: Int, @JvmField val block: Any?, @JvmField val tracked: Boolean) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(composer, changed)
}
