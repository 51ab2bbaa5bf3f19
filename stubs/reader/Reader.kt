// Stands in for EmojiCompat's metadata list reader (MetadataListReader): reads the emoji metadata
// of a font file, handing on to emoji2's own parsing.
package reader

import android.graphics.Typeface
import androidx.emoji2.text.MetadataRepo
import androidx.emoji2.text.flatbuffer.MetadataList
import java.nio.ByteBuffer

object MetadataReader {
    /**
     * The font's emoji metadata list; IOException when the data is no font holding one. emoji2's
     * reader is package-private, so MetadataRepo.create parses; the typeface it takes is only kept.
     */
    @JvmStatic fun read(buffer: ByteBuffer): MetadataList = MetadataRepo.create(Typeface.DEFAULT, buffer).metadataList
}
