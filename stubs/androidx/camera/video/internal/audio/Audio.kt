// Stands in for CameraX's androidx.camera.video.internal.audio (a device: not served); only the
// members the callers use.
package androidx.camera.video.internal.audio

import java.util.concurrent.Executor

/** A stream of audio data. */
interface AudioStream {
    interface AudioStreamCallback {
        fun onSilenceStateChanged(silenced: Boolean) {}
    }
}

/** Records audio and reports to a callback on an executor. */
class AudioSource {
    @JvmField var callback: AudioSourceCallback? = null
    @JvmField var callbackExecutor: Executor? = null

    interface AudioSourceCallback

    companion object {
        /** Sets the callback and the executor it is called on. */
        @JvmStatic
        fun b(source: AudioSource, executor: Executor, callback: AudioSourceCallback) {
            source.callbackExecutor = executor
            source.callback = callback
        }
    }
}

/** An AudioStream reading through a buffer. */
class BufferedAudioStream {
    @JvmField var callback: AudioStream.AudioStreamCallback? = null
    @JvmField var callbackExecutor: Executor? = null

    companion object {
        /** Sets the callback and the executor it is called on. */
        @JvmStatic
        fun e(stream: BufferedAudioStream, callback: AudioStream.AudioStreamCallback, executor: Executor) {
            stream.callback = callback
            stream.callbackExecutor = executor
        }
    }
}

/** An AudioStream of silence. */
class SilentAudioStream {
    companion object {
        /** Tells the callback that the stream is silenced. */
        @JvmStatic
        fun a(callback: AudioStream.AudioStreamCallback) = callback.onSilenceStateChanged(true)
    }
}
