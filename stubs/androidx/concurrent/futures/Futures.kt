// Stands in for a decompiled runnable of concurrent-futures (androidx.concurrent.futures.q) that runs its block.
package androidx.concurrent.futures

class q(@JvmField val block: Runnable?) : Runnable {
    override fun run() { block?.run() }
}
