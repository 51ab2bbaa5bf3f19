package auth

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

/** The app's access to Firebase Auth. */
class AuthRepository(val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()) {
    /** Creates the account and its users document (the pairing writes paired_to and children there). */
    suspend fun register(email: String, password: String, fullName: String) {
        val user = firebaseAuth.createUserWithEmailAndPassword(email, password).await().user ?: return
        FirebaseFirestore.getInstance().collection("users").document(user.uid)
            .set(mapOf("email" to user.email, "full_name" to fullName)).await()
    }

    suspend fun login(email: String, password: String) {
        firebaseAuth.signInWithEmailAndPassword(email, password).await()
    }
}
