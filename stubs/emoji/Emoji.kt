// Stands in for EmojiCompat's font-request metadata loader (FontRequestEmojiCompatConfig's
// loader), handing on to FontsContractCompat for the font.
package emoji

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import metadata.EmojiMetadata

interface LoaderCallback {
    fun onLoaded(metadata: EmojiMetadata)
    fun onFailed(error: Throwable?)
}

open class FontMetadataLoader(@JvmField val context: Context, @JvmField val request: FontRequest?, @JvmField var callback: LoaderCallback?) {
    @JvmField val lock = Any()

    /** The font the request resolves to. */
    open fun retrieveFontInfo(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(context, null, request!!)
        if (result.statusCode != 0) throw RuntimeException("fetchFonts failed (${result.statusCode})")
        return result.fonts.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
    }

    open fun cleanUp() {
        synchronized(lock) { callback = null }
    }
}
