// Stands in for Firebase Auth (a server: not served): an in-memory user store with email and
// password, answering with play-services Tasks so that kotlinx.coroutines.tasks.await works.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/** A failed auth call; its message says why. */
open class FirebaseAuthException(message: String) : Exception(message)

/** A signed-in account. */
class FirebaseUser(val uid: String, val email: String?, val displayName: String? = null)

/** The result of a successful sign-in or account creation. */
class AuthResult(val user: FirebaseUser?)

class FirebaseAuth private constructor() {
    private class Account(val user: FirebaseUser, val password: String)

    /**
     * Accounts and the signed-in user live only in memory here and are lost when the process ends;
     * Firebase Auth keeps both across restarts.
     */
    private val accounts = LinkedHashMap<String, Account>()

    var currentUser: FirebaseUser? = null
        private set

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = synchronized(this) {
        val key = email.trim().lowercase()
        when {
            !EMAIL.matches(key) -> fail("The email address is not valid.")
            password.length < 6 -> fail("The password must have 6 characters or more.")
            accounts.containsKey(key) -> fail("An account with this email already exists.")
            else -> {
                val user = FirebaseUser(UUID.randomUUID().toString().replace("-", "").take(28), email.trim())
                accounts[key] = Account(user, password)
                currentUser = user
                Tasks.forResult(AuthResult(user))
            }
        }
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = synchronized(this) {
        val account = accounts[email.trim().lowercase()]
        when {
            account == null -> fail("No account is registered with this email.")
            account.password != password -> fail("The password is wrong.")
            else -> {
                currentUser = account.user
                Tasks.forResult(AuthResult(account.user))
            }
        }
    }

    fun signOut() = synchronized(this) { currentUser = null }

    /**
     * Every failure is a plain FirebaseAuthException, where Firebase Auth throws subclasses such
     * as FirebaseAuthUserCollisionException.
     */
    private fun fail(message: String): Task<AuthResult> =
        Tasks.forException(FirebaseAuthException(message))

    companion object {
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
