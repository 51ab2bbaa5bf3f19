package ui.font

import androidx.compose.ui.text.font.FontFamily

/**
 * Request for a typeface.
 *
 * @param fontFamily Family of the font, if any
 * @param fontWeight Desired weight of the font
 * @param fontStyle Desired style of the font: 0 for normal, 1 for italic
 * @param fontSynthesis Specifies whether weight or style should be synthesized
 * @param resourceLoaderCacheKey Cache key of the resource loader
 */
internal class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?
) {
    /**
     * Requests are equal only when all five fields match, so two requests differing only in cache
     * key are distinct. Keep this in step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceRequest) return false

        if (fontFamily != other.fontFamily) return false
        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false
        if (fontSynthesis != other.fontSynthesis) return false
        if (resourceLoaderCacheKey != other.resourceLoaderCacheKey) return false

        return true
    }

    override fun hashCode(): Int {
        // fontFamily may be null. Kotlin's nullable hashCode gives 0 for null, and the same holds
        // for resourceLoaderCacheKey below.
        var result = fontFamily.hashCode()
        result = 31 * result + fontWeight.hashCode()
        result = 31 * result + fontStyle.hashCode()
        result = 31 * result + fontSynthesis.hashCode()
        result = 31 * result + resourceLoaderCacheKey.hashCode()
        return result
    }

    override fun toString(): String {
        // Codes outside the known sets print as Invalid rather than throwing, so any stored value
        // can still be logged.
        return "TypefaceRequest(" +
            "fontFamily=$fontFamily, " +
            "fontWeight=$fontWeight, " +
            "fontStyle=${
            when (fontStyle) {
                0 -> "Normal"
                1 -> "Italic"
                else -> "Invalid"
            }
            }, " +
            "fontSynthesis=${
            when (fontSynthesis) {
                0 -> "None"
                1 -> "Weight"
                2 -> "Style"
                65535 -> "All"
                else -> "Invalid"
            }
            }, " +
            "resourceLoaderCacheKey=$resourceLoaderCacheKey" +
            ")"
    }
}
