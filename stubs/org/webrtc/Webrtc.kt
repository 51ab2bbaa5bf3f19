// Stands in for WebRTC's org.webrtc (not served); only the members the callers use.
package org.webrtc

/** Renders video frames into a SurfaceView; keeps the last frame size. */
class SurfaceViewRenderer {
    @JvmField var frameWidth = 0
    @JvmField var frameHeight = 0

    companion object {
        @JvmStatic
        fun a(renderer: SurfaceViewRenderer, width: Int, height: Int) {
            renderer.frameWidth = width
            renderer.frameHeight = height
        }
    }
}

/** Owns a SurfaceTexture frames are captured into; keeps its texture size. */
class SurfaceTextureHelper {
    @JvmField var textureWidth = 0
    @JvmField var textureHeight = 0

    companion object {
        @JvmStatic
        fun g(helper: SurfaceTextureHelper, width: Int, height: Int) {
            helper.textureWidth = width
            helper.textureHeight = height
        }
    }
}
