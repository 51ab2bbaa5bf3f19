package ui.font

import androidx.compose.ui.text.font.FontFamily
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class FontTest {
    @Test
    fun weightsOrderAndRequestsCompareAllFields() {
        assertThrows(IllegalArgumentException::class.java) { FontWeight(0) }
        assertThrows(IllegalArgumentException::class.java) { FontWeight(1001) }
        assertTrue(FontWeight.Bold > FontWeight.Normal && FontWeight(1) < FontWeight(1000))
        assertEquals((1..9).map { it * 100 }, FontWeight.AllWeights.map { it.weight })
        assertEquals(FontWeight(700), FontWeight.Bold)

        val request = TypefaceRequest(FontFamily.Serif, FontWeight.Bold, 1, 65535, "key")
        assertEquals(request, TypefaceRequest(FontFamily.Serif, FontWeight(700), 1, 65535, "key"))
        assertEquals(request.hashCode(), TypefaceRequest(FontFamily.Serif, FontWeight(700), 1, 65535, "key").hashCode())
        assertNotEquals(request, TypefaceRequest(FontFamily.Serif, FontWeight.Bold, 1, 65535, "other"))
        assertNotEquals(request, TypefaceRequest(null, FontWeight.Bold, 1, 65535, "key"))
        val plain = TypefaceRequest(null, FontWeight.Normal, 7, 3, null)
        assertEquals(plain, TypefaceRequest(null, FontWeight.Normal, 7, 3, null))
        assertEquals(
            "TypefaceRequest(fontFamily=null, fontWeight=FontWeight(weight=400), fontStyle=Invalid, fontSynthesis=Invalid, resourceLoaderCacheKey=null)",
            plain.toString()
        )
        assertTrue(request.toString().contains("fontStyle=Italic, fontSynthesis=All"))
    }
}
