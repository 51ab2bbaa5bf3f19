/*
 * Drives MainActivity end to end through AppScreen, clicking and typing by visible text. It checks
 * both the screen texts and the Firebase Auth and Firestore state the app leaves behind. Every
 * test starts signed out: the @Before hook signs out, account() creates a user and signs out
 * again, and the @After hook closes the screen and signs out. start() records the screen so
 * teardown can close it even when an assertion fails midway. The pairing test writes the parent's
 * data straight to Firestore, then plays the child's part through the UI.
 */
package app.ui

import app.pairing.PairingRepository
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    private val auth = FirebaseAuth.getInstance()
    private val db = FirebaseFirestore.getInstance()
    private var screen: AppScreen? = null

    @Before
    fun signedOut() = auth.signOut()

    @After
    fun close() {
        screen?.close()
        auth.signOut()
    }

    private fun start() = AppScreen().also { screen = it }

    /**
     * Signs straight back out after creating the account, so the app still opens on the login
     * screen. The returned user supplies the uid compared against later.
     */
    private fun account(email: String, password: String) = runBlocking {
        auth.createUserWithEmailAndPassword(email, password).await().user!!.also { auth.signOut() }
    }

    @Test
    fun signInWithEmailAndPassword() {
        val user = account("ann@family.test", "secret1")
        val s = start()
        assertTrue(s.texts().containsAll(listOf("Welcome Back", "Sign in to keep monitoring", "SIGN IN", "Continue with Google")))

        s.click("SIGN IN")
        assertTrue("Email and Password cannot be empty" in s.texts())

        s.type("Email Address", "ann@family.test")
        s.type("Password", "wrong-one")
        s.click("SIGN IN")
        assertTrue("The password is wrong." in s.texts())
        assertNull(auth.currentUser)

        s.type("Password", "secret1")
        s.click("SIGN IN")
        assertEquals(user.uid, auth.currentUser?.uid)
        assertFalse("Welcome Back" in s.texts())
        // The texts are passed as the failure message, so a wrong screen shows what was on it.
        assertTrue(s.texts().toString(), s.texts().containsAll(listOf("Pairing", "Permissions", "Copy Link")))
    }

    @Test
    fun registerAndSwitchModes() {
        val s = start()
        s.click("Register")
        assertTrue(s.texts().toString(), s.texts().containsAll(listOf("Create Account", "Join the safety network", "GET STARTED", "Login")))

        s.type("Full Name", "Bob Parent")
        s.type("Email Address", "bob@family.test")
        s.type("Password", "12345")
        s.click("GET STARTED")
        assertTrue("Password must be at least 6 characters" in s.texts())

        // Switching modes resets the state: the message goes, the typed values stay.
        s.click("Login")
        assertTrue("Welcome Back" in s.texts())
        assertFalse("Password must be at least 6 characters" in s.texts())
        s.click("Register")

        // Confirm Password is still empty here, so the six-character password passes the length
        // check and fails the match check instead.
        s.type("Password", "123456")
        s.click("GET STARTED")
        assertTrue("Passwords do not match" in s.texts())
        assertNull(auth.currentUser)
        s.type("Confirm Password", "123456")
        s.click("GET STARTED")
        val user = auth.currentUser!!
        assertEquals("bob@family.test", user.email)
        // Registration must also write a users document keyed by the new uid that holds the typed
        // full name.
        val doc = runBlocking { db.collection("users").document(user.uid).get().await() }
        assertEquals("Bob Parent", doc.get("full_name"))
        assertFalse("Create Account" in s.texts())
    }

    @Test
    fun signedInUserSkipsLogin() {
        account("cid@family.test", "secret1")
        // Signing in before the activity is built exercises the start-up path that skips the login
        // form.
        runBlocking { auth.signInWithEmailAndPassword("cid@family.test", "secret1").await() }
        val s = start()
        assertFalse("Welcome Back" in s.texts())
        assertFalse("SIGN IN" in s.texts())
    }

    @Test
    fun googleButtonLaunchesSignInIntent() {
        val s = start()
        s.click("Continue with Google")
        // Google sign-in is not completed here; only the intent the activity started for a result
        // is read.
        val started = shadowOf(s.activity).nextStartedActivityForResult
        assertEquals(GoogleSignInClient.ACTION, started.intent.action)
    }

    @Test
    fun typedCodePairsTheChild() {
        val parent = account("dora@family.test", "secret1")
        runBlocking {
            // The parent's users document is written before a code is created, and it later gains
            // the children field checked below.
            db.collection("users").document(parent.uid).set(mapOf("email" to parent.email)).await()
        }
        val code = runBlocking { PairingRepository().createPairingCode(parent.uid)!! }

        // The child registers in the app.
        val s = start()
        s.click("Register")
        s.type("Full Name", "Eve Child")
        s.type("Email Address", "eve@family.test")
        s.type("Password", "secret1")
        s.type("Confirm Password", "secret1")
        s.click("GET STARTED")
        val child = auth.currentUser!!

        // Signed in, the child types the parent's code in the pairing section and binds.
        s.click("Child Pairing")
        s.type("Pairing Code", code)
        s.click("BIND DEVICE")
        assertTrue("Device paired" in s.texts())
        // A successful bind updates both user documents, deletes the code document and adds
        // exactly one relationships document for the child.
        val users = db.collection("users")
        runBlocking {
            assertEquals(parent.uid, users.document(child.uid).get().await().get("paired_to"))
            assertEquals(listOf(child.uid), users.document(parent.uid).get().await().get("children"))
            assertFalse(db.collection("pairing_codes").document(code).get().await().exists())
            val links = db.collection("relationships").whereEqualTo("child_id", child.uid).get().await()
            assertEquals(1, links.size())
        }

        // The code is used up: binding it again fails.
        s.click("BIND DEVICE")
        // The second bind fails because the first one deleted the code document.
        assertTrue("Invalid or expired code" in s.texts())
    }
}
