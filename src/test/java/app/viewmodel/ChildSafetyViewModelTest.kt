package app.viewmodel

import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChildSafetyViewModelTest {
    @Test
    fun toggleSafeSearchMergesIntoTheChildsDocument() {
        val db = FirebaseFirestore.getInstance()
        db.clearPersistence()
        val doc = db.document("safe_browser/sample_child_id_placeholder")
        doc.set(mapOf("child_id" to "kid", "safe_search" to true))
        ChildSafetyViewModel().toggleSafeSearch(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mapOf("child_id" to "kid", "safe_search" to false), doc.get().result.data)
    }
}
