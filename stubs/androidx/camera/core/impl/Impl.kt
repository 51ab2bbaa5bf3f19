// Stands in for CameraX's androidx.camera.core.impl (a device: not served); only the members the callers use.
package androidx.camera.core.impl

/** A surface shared by use count; closed once nothing uses it. */
open class DeferrableSurface(@JvmField val containerClass: Class<*>? = null) {
    @JvmField var closed = false
    @JvmField var useCount = 0

    open fun close() {
        closed = true
    }

    fun incrementUseCount() {
        useCount++
    }

    fun decrementUseCount() {
        check(useCount > 0) { "Decrementing use count occurs more times than incrementing" }
        useCount--
    }
}

/** Helpers over lists of deferrable surfaces. */
object DeferrableSurfaces {
    /** Cancels a surface list future that did not complete in time. */
    @JvmStatic
    fun b(future: surface.SurfaceListFuture) {
        future.future.cancel(true)
    }
}

/** The session's configuration: its output surfaces. */
class SessionConfig {
    class OutputConfig(@JvmField val surface: DeferrableSurface)
}

/** Tracks which cameras may open or configure. */
class CameraStateRegistry {
    fun interface OnOpenAvailableListener {
        fun onOpenAvailable()
    }

    fun interface OnConfigureAvailableListener {
        fun onConfigureAvailable()
    }
}
