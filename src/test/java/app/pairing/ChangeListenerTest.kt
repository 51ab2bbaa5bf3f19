package app.pairing

import app.core.MultiFunction
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.Executor

class ChangeListenerTest {
    @Test
    fun queryAndDocumentEvents() {
        val db = FirebaseFirestore.getInstance()
        db.clearPersistence()
        val failures = ArrayList<Class<*>>()
        val direct = Executor { r -> try { r.run() } catch (t: Throwable) { failures.add(t.javaClass) } }

        // Query mode: the empty first result and modifications pass; an added document fails to be handed on.
        val events = db.collection("timeline")
        events.addSnapshotListener(direct, ChangeListener(object : MultiFunction {}))
        events.document("e2").set(mapOf("title" to "Opened app"))
        events.document("e2").update("title", "Closed app")
        assertEquals(listOf(ClassCastException::class.java), failures)

        // Document mode: a missing document passes, an existing one fails to be handed on.
        val user = db.document("users/u1")
        user.addSnapshotListener(direct, ChangeListener())
        user.set(mapOf("name" to "Kim"))
        assertEquals(listOf(ClassCastException::class.java, ClassCastException::class.java), failures)

        // Errors are printed, never thrown, in both modes.
        val denied = FirebaseFirestoreException("denied", FirebaseFirestoreException.Code.PERMISSION_DENIED)
        ChangeListener().onEvent(null, denied)
        ChangeListener(object : MultiFunction {}).onEvent(null, denied)
    }
}
