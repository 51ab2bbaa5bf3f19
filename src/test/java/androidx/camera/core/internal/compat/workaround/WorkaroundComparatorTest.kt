/*
 * Checks that each id of the a_2 comparator orders by its own rule: surfaces, view changes, a
 * given comparator, a two-argument function, or a chain of selectors.
 */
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
    @Test
    fun eachIdOrdersByItsRule() {
        val video = SessionConfig.OutputConfig(DeferrableSurface(MediaCodec::class.java))
        val preview = SessionConfig.OutputConfig(DeferrableSurface())
        // The preview surface is expected to sort before the one made for MediaCodec.
        assertEquals(listOf(preview, video), listOf(video, preview).sortedWith(a_2(SurfaceSorter(), 0)))
        val byKey = Comparator<Document> { a, b -> a.key.compareTo(b.key) }
        val added = DocumentViewChange(DocumentViewChange.Type.ADDED, Document("a"))
        val removed = DocumentViewChange(DocumentViewChange.Type.REMOVED, Document("b"))
        // A removed change is expected to sort before an added one here, even though its document
        // key sorts later.
        assertEquals(listOf(removed, added), listOf(added, removed).sortedWith(a_2(View(byKey), 1)))
        assertEquals(listOf("b", "a"), listOf(added, removed).map { it.document }.sortedWith(a_2(byKey.reversed(), 2)).map { it.key })
        // b - a yields a descending order.
        assertEquals(listOf(3, 2, 1), listOf(1, 3, 2).sortedWith(a_2({ a: Any?, b: Any? -> (b as Int) - (a as Int) }, 3)))

        // Any other id compares by each selector in turn; the first that differs decides.
        val selectors = arrayOf<Function1<Any?, Any?>>({ s: Any? -> (s as String).length }, { s: Any? -> s as String })
        // Lengths place a and b (1) before ab and cc (2), and the string selector breaks each tie.
        assertEquals(listOf("a", "b", "ab", "cc"), listOf("cc", "b", "ab", "a").sortedWith(a_2(selectors, 4)))
        assertEquals(0, a_2(arrayOf<Function1<Any?, Any?>>(), 9).compare("a", "b"))
    }
}
