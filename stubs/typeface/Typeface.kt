// Stands in for androidx.core's typeface factory (TypefaceCompat.createFromFontInfo); a font file
// on disk is read directly.
package typeface

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat
import java.io.File

object TypefaceFactory {
    @JvmStatic fun create(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? {
        val uri = fonts.firstOrNull()?.uri
        if (uri?.scheme == "file") return File(uri.path!!).takeIf { it.exists() }?.let { Typeface.createFromFile(it) }
        return TypefaceCompat.createFromFontInfo(context, null, fonts, style)
    }
}
