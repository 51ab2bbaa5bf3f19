/*
 * Tests PairingRepository against Firestore under Robolectric, clearing persistence before each
 * test. createPairingCode stores a document keyed by the code. A successful redeemPairingCode
 * writes a relationship, sets the child's paired_to, appends the child to the parent's children
 * and deletes the code. In the failing cases, an expired code is deleted, an unknown code writes
 * nothing, and a failed child update leaves the code in place for another try.
 */
package app.pairing

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.*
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

    /**
     * Reads a document by path and waits for the Task through the coroutines await extension.
     */
    private suspend fun doc(path: String) = db.document(path).get().await()

    private suspend fun storeUsers(parent: Map<String, Any>) {
        db.document("users/parent1").set(parent).await()
        db.document("users/child1").set(mapOf("name" to "Kim")).await()
    }

    private suspend fun redeem(code: String) = repository.redeemPairingCode(code, "child1", "Kim")

    @Test
    fun createStoresSixDigitCodeExpiringInTenMinutes() = runBlocking {
        val code = repository.createPairingCode("parent1")!!
        // Six digits whose first digit is never 0, so the code keeps its length.
        assertTrue(code.matches(Regex("[1-9][0-9]{5}")))
        val stored = doc("pairing_codes/$code").toObject(PairingCode::class.java)!!
        assertEquals(listOf(code, "parent1"), listOf(stored.code, stored.parent_id))
        // Expiry is creation time plus 600,000 ms, ten minutes, and the 50 ms slack allows for
        // time passing between the two timestamps.
        assertTrue(stored.expires_at - stored.created_at in 600_000L..600_050L)
    }

    @Test
    fun redeemPairsChildOnceAndDeletesCode() = runBlocking {
        storeUsers(mapOf("children" to listOf("older")))
        val code = repository.createPairingCode("parent1")!!
        assertTrue(redeem(code))
        val relationship = db.collection("relationships").get().await().documents.single().toObject(Relationship::class.java)!!
        assertEquals(listOf("parent1", "child1", "Kim"), listOf(relationship.parent_id, relationship.child_id, relationship.child_name))
        assertEquals("parent1", doc("users/child1").getString("paired_to"))
        // The existing children entry is kept, and the child is appended after it.
        assertEquals(listOf("older", "child1"), doc("users/parent1").get("children"))
        assertFalse(doc("pairing_codes/$code").exists())
        // Pairing the same child again adds no second children entry.
        assertTrue(redeem(repository.createPairingCode("parent1")!!))
        assertEquals(listOf("older", "child1"), doc("users/parent1").get("children"))
    }

    @Test
    fun expiredUnknownOrUnwritableCodeFails() = runBlocking {
        storeUsers(mapOf("name" to "Pat"))
        val now = System.currentTimeMillis()
        // Created 700,000 ms ago and expired 100,000 ms ago, so redeeming fails and the stale
        // document is removed.
        db.document("pairing_codes/123456").set(PairingCode("123456", "parent1", now - 700_000, now - 100_000)).await()
        assertFalse(redeem("123456"))
        assertFalse(doc("pairing_codes/123456").exists())
        // A code with no document fails, and no relationship is written.
        assertFalse(redeem("654321"))
        assertTrue(db.collection("relationships").get().await().isEmpty)

        // A child with no user document can't be updated: the code stays for another try.
        val code = repository.createPairingCode("parent1")!!
        // This child id has no user document, so the update fails, and the code and relationships
        // collection stay as they were.
        assertFalse(repository.redeemPairingCode(code, "ghost", "Nobody"))
        assertTrue(doc("pairing_codes/$code").exists())
        assertTrue(db.collection("relationships").get().await().isEmpty)
        // The same code then works for a real child, and the parent, who had no children field,
        // gets a one-element list.
        assertTrue(redeem(code))
        assertEquals(listOf("child1"), doc("users/parent1").get("children"))
    }
}
