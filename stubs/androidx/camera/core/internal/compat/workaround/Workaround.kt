// Stands in for CameraX's androidx.camera.core.internal.compat.workaround (a device: not served).
package androidx.camera.core.internal.compat.workaround

import android.media.MediaCodec
import androidx.camera.core.impl.SessionConfig

/** Orders a session's outputs so that video encoder (MediaCodec) surfaces come last. */
class SurfaceSorter {
    private fun rank(config: SessionConfig.OutputConfig) =
        if (config.surface.containerClass == MediaCodec::class.java) 1 else 0

    companion object {
        @JvmStatic
        fun a(sorter: SurfaceSorter, o1: SessionConfig.OutputConfig, o2: SessionConfig.OutputConfig): Int =
            sorter.rank(o1) - sorter.rank(o2)
    }
}
