/*
 * Checks AuthResultHandler, a callable that takes a scanned or typed code and redeems it through
 * PairingRepository for the signed-in user. It reports progress through a busy flag and an error
 * state. The test walks it through the signed-out, busy and plain-code cases in order, so each
 * step relies on the accounts and code made before it. Work launched on MainScope finishes only
 * once the main looper is idled, which is why each case idles before its assertions.
 */
package app.pairing2

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.pairing.PairingRepository
import app.viewmodel.ErrorState
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthResultHandlerTest {
    private val auth = FirebaseAuth.getInstance()

    /**
     * Signing out after each test keeps the next test from starting with a current user.
     */
    @After
    fun signOut() = auth.signOut()

    @Test
    fun busySignedOutAndPlainCodes() {
        val busy = mutableStateOf(false)
        val error = mutableStateOf<ErrorState?>(null)
        var paired = 0
        // The last argument counts successful pairings, and MainScope runs the launched work on
        // the main looper.
        val handler = AuthResultHandler(busy, auth, MainScope(), error, PairingRepository()) { paired++ }

        // No one signed in: nothing is redeemed.
        handler("123456")
        assertEquals("Sign in before pairing", error.value?.message)

        // Creating an account signs it in, so after the second create the child account is current
        // and redeems the parent's code.
        val parent = runBlocking { auth.createUserWithEmailAndPassword("gil@family.test", "secret1").await().user!! }
        val db = FirebaseFirestore.getInstance()
        runBlocking {
            db.collection("users").document(parent.uid).set(mapOf("email" to parent.email)).await()
            val child = auth.createUserWithEmailAndPassword("hal@family.test", "secret1").await().user!!
            db.collection("users").document(child.uid).set(mapOf("email" to child.email)).await()
        }
        // The code is made for the parent's uid, so redeeming it pairs the current child with that
        // parent.
        val code = runBlocking { PairingRepository().createPairingCode(parent.uid)!! }

        // A result that comes while a pairing is busy is dropped.
        busy.value = true
        handler(code)
        // Idling is needed before asserting; otherwise launched work would not have run whether or
        // not the result was dropped.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, paired)

        // A typed code without "code=" is used whole.
        busy.value = false
        handler(code)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, paired)
        // Success clears the error left over from the signed-out call and sets busy back to false.
        assertTrue(error.value == null && !busy.value)
    }
}
