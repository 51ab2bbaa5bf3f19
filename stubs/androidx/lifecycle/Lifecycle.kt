// Stands in for lifecycle-process's ProcessLifecycleOwner internals: a = started count,
// b = resumed count, c = pause sent, d = stop sent, f = the real LifecycleRegistry it drives.
package androidx.lifecycle

class k0_2 : LifecycleOwner {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = true
    @JvmField var d = true
    @JvmField val f = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = f
}
