/*
 * Issues and redeems short-lived six-digit pairing codes kept in the Firestore pairing_codes
 * collection. createPairingCode stores a PairingCode under its own code, and redeemPairingCode
 * later reads it back by that id. A valid redemption adds a Relationship, marks the child user as
 * paired, adds the child to the parent's children and then deletes the code.
 */
package app.pairing

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

class PairingRepository {
    private val firestore = FirebaseFirestore.getInstance()

    suspend fun createPairingCode(parentId: String): String? {
        // The range is inclusive and starts at 100000, so the code always has exactly six digits
        // and never a leading zero.
        val code = (100000..999999).random(SecureRandom().asKotlinRandom()).toString()
        val pairingCode = PairingCode(
            code = code,
            parent_id = parentId,
            created_at = System.currentTimeMillis(),
            expires_at = System.currentTimeMillis() + (10 * 60 * 1000) // 10 minutes expiry
        )

        // A failed write is printed and null is returned, as a code that was never stored can't be
        // redeemed.
        try {
            // The code itself is the document id, which is how redeemPairingCode finds it again.
            firestore.collection("pairing_codes").document(code).set(pairingCode).await()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return code
    }

    suspend fun redeemPairingCode(code: String, childId: String, childName: String): Boolean {
        // Stays null until the relationship write succeeds, so the catch block removes a
        // relationship only if one was created.
        var added: DocumentReference? = null
        try {
            val docRef = firestore.collection("pairing_codes").document(code)
            val document = docRef.get().await()
            
            if (document.exists()) {
                val pairingCode = document.toObject(PairingCode::class.java)
                // The check is inclusive, so a code redeemed in the very millisecond of expires_at
                // still counts as valid.
                if (pairingCode != null && System.currentTimeMillis() <= pairingCode.expires_at) {
                    // Create relationship
                    val relationship = Relationship(
                        parent_id = pairingCode.parent_id,
                        child_id = childId,
                        child_name = childName,
                        timestamp = System.currentTimeMillis()
                    )
                    
                    added = firestore.collection("relationships").add(relationship).await()
                    firestore.collection("users").document(childId).update("paired_to", pairingCode.parent_id).await()
                    
                    val parentRef = firestore.collection("users").document(pairingCode.parent_id)
                    val parentDoc = parentRef.get().await()
                    // A missing or non-list children field counts as empty; for example ["a"] with
                    // childId "b" becomes ["a", "b"], while a repeat leaves it unchanged.
                    val currentChildren = parentDoc.get("children") as? List<String> ?: emptyList()
                    if (!currentChildren.contains(childId)) {
                        parentRef.update("children", currentChildren + childId).await()
                    }

                    // The code is deleted only after all writes succeed. If a step throws, it
                    // stays and can be redeemed again, and the relationship added is removed.
                    docRef.delete().await()
                    return true
                } else if (pairingCode != null) {
                    // An expired code is deleted, and the method falls through to return false.
                    docRef.delete().await()
                }
            }
        } catch (e: Exception) {
            added?.delete()
            e.printStackTrace()
        }
        return false
    }
}
