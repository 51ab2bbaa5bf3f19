package app.pairing

import app.core.MultiFunction
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.Executor

class ChangeListenerTest {
    @Test
    fun queryAndDocumentEvents() {
        val db = FirebaseFirestore.getInstance()
        db.clearPersistence()
        val failures = ArrayList<Throwable>()
        val direct = Executor { r -> try { r.run() } catch (t: Throwable) { failures.add(t) } }

        // Query mode: the first (empty) result, documents outside the query and modifications pass;
        // an added document fails to be handed on.
        val events = db.collection("timeline")
        val registration = events.whereEqualTo("child_id", "c1").addSnapshotListener(direct, ChangeListener(object : MultiFunction {}))
        events.document("e1").set(mapOf("child_id" to "c2"))
        assertTrue(failures.isEmpty())
        events.document("e2").set(mapOf("child_id" to "c1", "title" to "Opened app"))
        assertEquals(1, failures.size)
        assertTrue(failures[0] is ClassCastException)
        events.document("e2").update("title", "Closed app")
        assertEquals(1, failures.size)
        registration.remove()
        events.document("e3").set(mapOf("child_id" to "c1"))
        assertEquals(1, failures.size)

        // Document mode: a missing document passes, an existing one fails to be handed on.
        val user = db.document("users/u1")
        user.addSnapshotListener(direct, ChangeListener())
        assertEquals(1, failures.size)
        user.set(mapOf("name" to "Kim"))
        assertEquals(2, failures.size)
        assertTrue(failures[1] is ClassCastException)

        // Errors are printed, never thrown, in both modes.
        val denied = FirebaseFirestoreException("denied", FirebaseFirestoreException.Code.PERMISSION_DENIED)
        ChangeListener().onEvent(null, denied)
        ChangeListener(object : MultiFunction {}).onEvent(null, denied)
    }
}
