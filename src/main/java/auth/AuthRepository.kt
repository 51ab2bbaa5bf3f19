package auth

import com.google.firebase.auth.FirebaseAuth

/** The app's access to Firebase Auth. */
class AuthRepository(val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance())
