// Stands in for CameraX's androidx.camera.core (a device: not served); only the members the callers use.
package androidx.camera.core

/** The dynamic range a processor is set up for. */
class DynamicRange

/** A request for a surface; the consumer may decline to provide one. */
class SurfaceRequest {
    @JvmField var willNotProvide = false

    /** True the first time, false once declined. */
    fun willNotProvideSurface(): Boolean {
        if (willNotProvide) return false
        willNotProvide = true
        return true
    }
}

/** An output surface handed to a processor; closing it releases it. */
interface SurfaceOutput {
    fun close()
}

/** Processes one image request into a response. */
fun interface ImageProcessor {
    fun process(request: Request): Any?

    interface Request
}
