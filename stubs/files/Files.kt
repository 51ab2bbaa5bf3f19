// Stands in for androidx.core's file mapping helper (TypefaceCompatUtil.mmap): the file's bytes,
// or null when it can't be read.
package files

import android.content.Context
import android.net.Uri
import java.nio.ByteBuffer

object FileMapper {
    @JvmStatic fun mapReadOnly(context: Context, uri: Uri): ByteBuffer? =
        runCatching { context.contentResolver.openInputStream(uri)?.use { ByteBuffer.wrap(it.readBytes()).asReadOnlyBuffer() } }.getOrNull()
}
