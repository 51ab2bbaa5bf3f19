// Stands in for CameraX's androidx.camera.core.processing.concurrent (a device: not served); only the
// members the callers use.
package androidx.camera.core.processing.concurrent

import androidx.camera.core.DynamicRange
import androidx.concurrent.futures.CallbackToFutureAdapter

/** A GL processor for two cameras: set up for a dynamic range, runs work until released. */
class DualSurfaceProcessor {
    @JvmField var released = false
    @JvmField var dynamicRange: DynamicRange? = null
    @JvmField var shaderOverrides: Map<*, *>? = null

    companion object {
        /** Releases the processor. */
        @JvmStatic
        fun d(processor: DualSurfaceProcessor) {
            processor.released = true
        }

        /** Runs runnable, or onFailure once the processor is released. */
        @JvmStatic
        fun a(processor: DualSurfaceProcessor, runnable: Runnable, onFailure: Runnable) {
            if (processor.released) onFailure.run() else runnable.run()
        }

        /** Sets the processor up and completes the completer. */
        @JvmStatic
        fun i(processor: DualSurfaceProcessor, dynamicRange: DynamicRange, shaderOverrides: Map<*, *>,
              completer: CallbackToFutureAdapter.Completer<Any?>): Any {
            processor.dynamicRange = dynamicRange
            processor.shaderOverrides = shaderOverrides
            completer.set(null)
            return "Init GlRenderer"
        }
    }
}

/** The node that runs a DualSurfaceProcessor. */
class DualSurfaceProcessorNode(@JvmField val processor: DualSurfaceProcessor) {
    companion object {
        /** Releases the node's processor. */
        @JvmStatic
        fun a(node: DualSurfaceProcessorNode) = DualSurfaceProcessor.d(node.processor)
    }
}
