// Stands in for EmojiCompat's metadata list reader (MetadataListReader): reads the emoji metadata
// of a font file.
package reader

import java.nio.ByteBuffer

object MetadataReader {
    /** The font's data, positioned at its start, for MetadataRepo to parse. */
    @JvmStatic fun read(buffer: ByteBuffer): ByteBuffer = buffer.duplicate().also { it.rewind() }
}
