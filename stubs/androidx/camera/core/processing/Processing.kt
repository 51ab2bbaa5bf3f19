// Stands in for CameraX's androidx.camera.core.processing (a device: not served); only the members
// the callers use, each doing what its name and callers show.
package androidx.camera.core.processing

import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageProcessor
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter

/** A GL processor: set up for a dynamic range, runs work until released. */
class DefaultSurfaceProcessor {
    @JvmField var released = false
    @JvmField var dynamicRange: DynamicRange? = null
    @JvmField var shaderOverrides: Map<*, *>? = null

    companion object {
        /** Releases the processor. */
        @JvmStatic
        fun c(processor: DefaultSurfaceProcessor) {
            processor.released = true
        }

        /** Reports that the release finished. */
        @JvmStatic
        fun k(completer: CallbackToFutureAdapter.Completer<Any?>) {
            completer.set(null)
        }

        /** Runs runnable, or onFailure once the processor is released. */
        @JvmStatic
        fun m(processor: DefaultSurfaceProcessor, runnable: Runnable, onFailure: Runnable) {
            if (processor.released) onFailure.run() else runnable.run()
        }

        /** Sets the processor up and completes the completer. */
        @JvmStatic
        fun i(processor: DefaultSurfaceProcessor, dynamicRange: DynamicRange, shaderOverrides: Map<*, *>,
              completer: CallbackToFutureAdapter.Completer<Any?>): Any {
            processor.dynamicRange = dynamicRange
            processor.shaderOverrides = shaderOverrides
            completer.set(null)
            return "Init GlRenderer"
        }
    }
}

/** Runs an app ImageProcessor and hands its response to a completer. */
class InternalImageProcessor(@JvmField val processor: ImageProcessor) {
    companion object {
        @JvmStatic
        fun b(processor: InternalImageProcessor, request: ImageProcessor.Request,
              completer: CallbackToFutureAdapter.Completer<Any?>) {
            try {
                completer.set(processor.processor.process(request))
            } catch (e: Exception) {
                completer.setException(e)
            }
        }
    }
}

/** An edge of the processing graph: a stream of the given size. */
class SurfaceEdge(@JvmField var width: Int = 0, @JvmField var height: Int = 0) {
    @JvmField var closed = false
    @JvmField var invalidated = false

    /** The surface of an edge, settable once the consumer provides it. */
    class SettableSurface : DeferrableSurface() {
        @JvmField var completer: CallbackToFutureAdapter.Completer<Any?>? = null

        companion object {
            /** Provides this surface to whoever waits for it. */
            @JvmStatic
            fun d(surface: SettableSurface) {
                surface.completer?.set(surface)
            }

            /** Keeps the completer until the surface is provided. */
            @JvmStatic
            fun e(surface: SettableSurface, completer: CallbackToFutureAdapter.Completer<Any?>): Any {
                surface.completer = completer
                return "SettableFuture hashCode: " + surface.hashCode()
            }
        }
    }

    companion object {
        /** Closes the edge. */
        @JvmStatic
        fun a(edge: SurfaceEdge) {
            edge.closed = true
        }

        /** Invalidates the edge so its surface is made again. */
        @JvmStatic
        fun b(edge: SurfaceEdge) {
            edge.invalidated = true
        }

        /** Updates the edge's stream size. */
        @JvmStatic
        fun c(edge: SurfaceEdge, width: Int, height: Int) {
            edge.width = width
            edge.height = height
        }
    }
}

/** A processor's output surface; closing it completes the close completer. */
class SurfaceOutputImpl : SurfaceOutput {
    @JvmField var closed = false
    @JvmField var closeCompleter: CallbackToFutureAdapter.Completer<Any?>? = null

    override fun close() {
        closed = true
        closeCompleter?.set(null)
    }

    companion object {
        @JvmStatic
        fun b(output: SurfaceOutputImpl, completer: CallbackToFutureAdapter.Completer<Any?>): Any {
            output.closeCompleter = completer
            return "SurfaceOutputImpl close future complete"
        }
    }
}

/** A node of the processing graph: feeds its input edge into output edges. */
class SurfaceProcessorNode {
    @JvmField var released = false
    @JvmField val outputs = LinkedHashMap<Any?, SurfaceEdge>()

    companion object {
        /** Feeds input into the entry's output edge. */
        @JvmStatic
        fun a(node: SurfaceProcessorNode, input: SurfaceEdge, output: Map.Entry<*, *>) {
            node.outputs[output.key] = input
        }

        /** Releases the node. */
        @JvmStatic
        fun c(node: SurfaceProcessorNode) {
            node.released = true
        }
    }
}
