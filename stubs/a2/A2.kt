// Stands in for small Compose UI lambdas chosen by kind (n0_2).
package a2

/** Kind 20: the viewport length action, adding the provider's value to the list and answering true. */
class n0_2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kind 10: DisposableEffect of a lazy item; on dispose its cached content (c0.q) is dropped.
        if (kind == 10) return (p1 as androidx.compose.runtime.DisposableEffectScope).onDispose { (target as c0.q).content = null }
        @Suppress("UNCHECKED_CAST")
        (p1 as MutableList<Float>).add((target as Function0<*>).invoke() as Float)
        return true
    }
}

/** The Compose view (AndroidComposeView, internal in Compose UI): view is the real one. */
class e0_2(@JvmField val view: android.view.View) : z1.p1_2 {
    override val ownerView: android.view.View get() = view
    @JvmField val snapshotObserver = OwnerSnapshotObserver()
}

/** OwnerSnapshotObserver: a(scope, onChanged, block) observes the reads of block for scope. */
class OwnerSnapshotObserver(@JvmField val observer: androidx.compose.runtime.snapshots.SnapshotStateObserver =
    androidx.compose.runtime.snapshots.SnapshotStateObserver { it() }) {
    init {
        observer.start()
    }

    @Suppress("UNCHECKED_CAST")
    fun a(scope: Any, onChanged: Function1<*, *>?, block: Function0<*>?) =
        observer.observeReads(scope, onChanged as (Any) -> Unit, block as () -> Unit)
}

/** Calls an internal Compose UI composable by its JVM name; content gets the composer as q0.r. */
@Suppress("UNCHECKED_CAST")
private fun provide(facade: String, name: String, owner: android.view.View, extra: Any?, content: Function2<*, *, *>?, composer: q0.r, changed: Int) {
    val wrapped = { c: androidx.compose.runtime.Composer, ch: Int -> (content as Function2<Any?, Any?, Any?>?)?.invoke(q0.r(c), ch); Unit }
    val method = Class.forName(facade).methods.first { it.name == name }
    val args = if (method.parameterCount == 5) arrayOf(owner, extra, wrapped, composer.real, changed) else arrayOf(owner, wrapped, composer.real, changed)
    method.invoke(null, *args)
}

/** ProvideAndroidCompositionLocals(owner, content). */
object AndroidCompositionLocals_androidKt {
    @JvmStatic fun a(owner: e0_2?, content: Function2<*, *, *>?, composer: q0.r, changed: Int) =
        provide("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt", "ProvideAndroidCompositionLocals", owner!!.view, null, content, composer, changed)
}

/** ProvideCommonCompositionLocals(owner, uriHandler, content). */
object a2_2 {
    @JvmStatic fun a(owner: z1.p1_2?, uriHandler: androidx.compose.ui.platform.UriHandler?, content: Function2<*, *, *>?, composer: q0.r, changed: Int) =
        provide("androidx.compose.ui.platform.CompositionLocalsKt", "ProvideCommonCompositionLocals", owner!!.ownerView, uriHandler, content, composer, changed)
}

/** A copy of a semantics node: b holds its children's ids. */
class z2_2(@JvmField val b: Ids)

class Ids(private val ids: Set<Int>) {
    /** contains */
    fun b(id: Int): Boolean = id in ids
}
