// Stands in for EmojiCompat's metadata repository (MetadataRepo): a font's typeface and the emoji
// metadata list read from it.
package metadata

import android.graphics.Typeface
import androidx.emoji2.text.flatbuffer.MetadataList

class EmojiMetadata(@JvmField val typeface: Typeface, @JvmField val data: MetadataList)
