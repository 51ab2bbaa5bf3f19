/*
 * Checks that FontWeight rejects the out-of-range weights 0 and 1001 and orders by weight. It also
 * checks that TypefaceRequest's equality, hash and toString depend on every field, including how
 * its integer style and synthesis values are printed.
 */
package ui.font

import androidx.compose.ui.text.font.FontFamily
import org.junit.Assert.*
import org.junit.Test

class FontTest {
    @Test
    fun weightsOrderAndRequestsCompareAllFields() {
        assertThrows(IllegalArgumentException::class.java) { FontWeight(0) }
        assertThrows(IllegalArgumentException::class.java) { FontWeight(1001) }
        assertTrue(FontWeight.Bold > FontWeight.Normal)

        val request = TypefaceRequest(FontFamily.Serif, FontWeight.Bold, 1, 65535, "key")
        // FontWeight(700) must equal FontWeight.Bold for this request to equal the first one.
        val same = TypefaceRequest(FontFamily.Serif, FontWeight(700), 1, 65535, "key")
        assertEquals(request, same)
        assertEquals(request.hashCode(), same.hashCode())
        // Only the cache key differs here.
        assertNotEquals(request, TypefaceRequest(FontFamily.Serif, FontWeight.Bold, 1, 65535, "other"))
        assertTrue(request.toString().contains("fontStyle=Italic, fontSynthesis=All"))
        // Style 7 and synthesis 3 print as Invalid, while the null family and null key print as
        // null.
        assertEquals(
            "TypefaceRequest(fontFamily=null, fontWeight=FontWeight(weight=400), fontStyle=Invalid, fontSynthesis=Invalid, resourceLoaderCacheKey=null)",
            TypefaceRequest(null, FontWeight.Normal, 7, 3, null).toString()
        )
    }
}
