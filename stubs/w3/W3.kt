// Stands in for emoji2's internal font-request config parts (obfuscated w3); hands on to the real
// androidx.emoji2 FontRequestEmojiCompatConfig and its metadata loader.
package w3

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/** The font-request config: holds its metadata loader. */
class r(config: FontRequestEmojiCompatConfig) {
    @JvmField val a = q(config)
}

/** The config's metadata loader: lock d guards the loading executor f. */
class q(private val config: FontRequestEmojiCompatConfig) {
    @JvmField val d = Any()
    @JvmField var f: Executor? = null

    /** Loads the metadata on executor f (the real loader's own one if none), reporting to callback. */
    fun c(callback: EmojiCompat.MetadataRepoLoaderCallback) {
        synchronized(d) { f }?.let { config.setLoadingExecutor(it) }
        // The loader getter is protected in emoji2
        val getter = EmojiCompat.Config::class.java.getDeclaredMethod("getMetadataRepoLoader")
        getter.isAccessible = true
        (getter.invoke(config) as EmojiCompat.MetadataRepoLoader).load(callback)
    }
}

/** Passes the loader's outcome on to callback, then shuts the loading executor down. */
class k_2(private val callback: EmojiCompat.MetadataRepoLoaderCallback, private val executor: ThreadPoolExecutor) :
    EmojiCompat.MetadataRepoLoaderCallback() {
    override fun onLoaded(metadataRepo: androidx.emoji2.text.MetadataRepo) {
        try {
            callback.onLoaded(metadataRepo)
        } finally {
            executor.shutdown()
        }
    }

    override fun onFailed(throwable: Throwable?) {
        try {
            callback.onFailed(throwable)
        } finally {
            executor.shutdown()
        }
    }
}
