// Stands in for EmojiCompat's metadata repository (MetadataRepo), handing on to the real one.
package metadata

import android.graphics.Typeface
import androidx.emoji2.text.MetadataRepo
import java.nio.ByteBuffer

class EmojiMetadata(@JvmField val typeface: Typeface, @JvmField val data: ByteBuffer) {
    /** The repository built from the font's metadata. */
    val repo: MetadataRepo by lazy { MetadataRepo.create(typeface, data.duplicate()) }
}
