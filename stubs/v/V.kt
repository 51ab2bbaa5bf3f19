// Stands in for a decompiled sync manager (v.v0_2): m runs its pending suspend work.
package v

class v0_2(@JvmField val work: suspend () -> Unit) {
    companion object {
        @JvmStatic suspend fun m(manager: v0_2) = manager.work()
    }
}
