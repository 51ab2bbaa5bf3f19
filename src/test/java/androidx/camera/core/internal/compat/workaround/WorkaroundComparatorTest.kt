package androidx.camera.core.internal.compat.workaround

import android.media.MediaCodec
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.SessionConfig
import com.google.firebase.firestore.core.DocumentViewChange
import com.google.firebase.firestore.core.View
import com.google.firebase.firestore.model.Document
import org.junit.Assert.assertEquals
import org.junit.Test

class WorkaroundComparatorTest {
    private fun doc(key: String, n: Int) = Document(key, mapOf("n" to n))
    private val byN = Comparator<Document> { a, b -> (a.data["n"] as Int) - (b.data["n"] as Int) }

    @Test
    fun eachIdOrdersByItsRule() {
        val video = SessionConfig.OutputConfig(DeferrableSurface(MediaCodec::class.java))
        val preview = SessionConfig.OutputConfig(DeferrableSurface())
        assertEquals(listOf(preview, video), listOf(video, preview).sortedWith(a_2(SurfaceSorter(), 0)))

        val added = DocumentViewChange(DocumentViewChange.Type.ADDED, doc("a", 1))
        val removedLate = DocumentViewChange(DocumentViewChange.Type.REMOVED, doc("b", 9))
        val removedEarly = DocumentViewChange(DocumentViewChange.Type.REMOVED, doc("c", 2))
        assertEquals(listOf(removedEarly, removedLate, added),
            listOf(added, removedLate, removedEarly).sortedWith(a_2(View(byN), 1)))

        val x = doc("x", 1)
        val y = doc("y", 1)
        val z = doc("z", 0)
        assertEquals(listOf(z, x, y), listOf(y, x, z).sortedWith(a_2(byN, 2)))

        val reversed = { a: Any?, b: Any? -> (b as Int) - (a as Int) }
        assertEquals(listOf(3, 2, 1), listOf(1, 3, 2).sortedWith(a_2(reversed, 3)))
    }

    @Test
    fun firstSelectorThatDiffersDecides() {
        val byLength = { s: Any? -> (s as String).length }
        val byText = { s: Any? -> s as String }
        val selectors = arrayOf<Function1<Any?, Any?>>(byLength, byText)
        val comparator = a_2(selectors, 4)
        assertEquals(listOf("a", "b", "ab", "cc"), listOf("cc", "b", "ab", "a").sortedWith(comparator))
        assertEquals(0, comparator.compare("same", "same"))
        assertEquals(0, a_2(arrayOf<Function1<Any?, Any?>>(), 9).compare("a", "b"))
        // A null selector result sorts first.
        val nullable = arrayOf<Function1<Any?, Any?>>({ s: Any? -> if (s == "none") null else s as String })
        assertEquals(listOf("none", "a"), listOf("a", "none").sortedWith(a_2(nullable, 5)))
    }
}
