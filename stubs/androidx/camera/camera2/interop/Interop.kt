// Stands in for CameraX's androidx.camera.camera2.interop (a device: not served).
package androidx.camera.camera2.interop

/** Camera2 options applied to a running camera. */
class Camera2CameraControl {
    /** Capture request options set, and those the running session has taken up. */
    @JvmField val options = HashMap<String, Any?>()
    @JvmField val sessionOptions = HashMap<String, Any?>()

    companion object {
        /** Hands the set options on to the running session. */
        @JvmStatic
        fun d(control: Camera2CameraControl) {
            control.sessionOptions.clear()
            control.sessionOptions.putAll(control.options)
        }
    }
}
