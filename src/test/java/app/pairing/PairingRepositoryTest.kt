package app.pairing

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric: the code generator's random source probes android.os.Build.
@RunWith(RobolectricTestRunner::class)
class PairingRepositoryTest {
    private val db = FirebaseFirestore.getInstance()
    private val repository = PairingRepository()

    @Before
    fun clear() {
        db.clearPersistence()
    }

    private suspend fun doc(path: String) = db.document(path).get().await()

    @Test
    fun createStoresSixDigitCodeExpiringInTenMinutes() = runBlocking {
        val before = System.currentTimeMillis()
        val code = repository.createPairingCode("parent1")
        assertTrue(code.matches(Regex("[1-9][0-9]{5}")))
        val stored = doc("pairing_codes/$code").toObject(PairingCode::class.java)!!
        assertEquals(code, stored.code)
        assertEquals("parent1", stored.parent_id)
        assertTrue(stored.created_at >= before)
        assertTrue(stored.expires_at - stored.created_at in 600_000L..600_050L)
    }

    @Test
    fun redeemPairsChildOnceAndDeletesCode() = runBlocking {
        db.document("users/parent1").set(mapOf("name" to "Pat", "children" to listOf("older"))).await()
        db.document("users/child1").set(mapOf("name" to "Kim")).await()

        val first = repository.createPairingCode("parent1")
        assertTrue(repository.redeemPairingCode(first, "child1", "Kim"))
        val relationships = db.collection("relationships").get().await()
        assertEquals(1, relationships.size())
        val relationship = relationships.documents[0].toObject(Relationship::class.java)!!
        assertEquals(listOf("parent1", "child1", "Kim"), listOf(relationship.parent_id, relationship.child_id, relationship.child_name))
        assertEquals("parent1", doc("users/child1").getString("paired_to"))
        assertEquals("Kim", doc("users/child1").getString("name"))
        assertEquals(listOf("older", "child1"), doc("users/parent1").get("children"))
        assertFalse(doc("pairing_codes/$first").exists())

        // A second pairing of the same child adds a relationship but not a second children entry;
        // the used code can't be redeemed again.
        assertTrue(repository.redeemPairingCode(repository.createPairingCode("parent1"), "child1", "Kim"))
        assertEquals(listOf("older", "child1"), doc("users/parent1").get("children"))
        assertEquals(2, db.collection("relationships").get().await().size())
        assertFalse(repository.redeemPairingCode(first, "child1", "Kim"))
    }

    @Test
    fun expiredUnknownOrUnwritableCodeFails() = runBlocking {
        db.document("users/parent1").set(mapOf("name" to "Pat")).await()
        db.document("users/child1").set(mapOf("name" to "Kim")).await()
        val now = System.currentTimeMillis()
        db.document("pairing_codes/123456").set(PairingCode("123456", "parent1", now - 700_000, now - 100_000)).await()
        assertFalse(repository.redeemPairingCode("123456", "child1", "Kim"))
        // The expired code is deleted and nothing is paired.
        assertFalse(doc("pairing_codes/123456").exists())
        assertFalse(repository.redeemPairingCode("654321", "child1", "Kim"))
        assertTrue(db.collection("relationships").get().await().isEmpty)
        assertEquals(null, doc("users/child1").get("paired_to"))

        // A child with no user document can't be updated: the code stays for another try.
        val code = repository.createPairingCode("parent1")
        assertFalse(repository.redeemPairingCode(code, "ghost", "Nobody"))
        assertTrue(doc("pairing_codes/$code").exists())
        assertTrue(repository.redeemPairingCode(code, "child1", "Kim"))
        assertEquals(listOf("child1"), doc("users/parent1").get("children"))
    }
}
