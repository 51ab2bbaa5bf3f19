// Stands in for CameraX's androidx.camera.lifecycle (a device: not served).
package androidx.camera.lifecycle

/** Binds cameras to lifecycles. */
class ProcessCameraProvider {
    /** The use cases bound to lifecycles. */
    @JvmField val bound = ArrayList<Any>()

    companion object {
        /** Unbinds every use case. */
        @JvmStatic
        fun b(provider: ProcessCameraProvider) = provider.bound.clear()
    }
}
