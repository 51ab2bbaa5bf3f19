/*
 * Calls AuthViewModel's register, login and resetState one at a time and reads the state each call
 * leaves. This covers local checks, sign-in failures and success. Signing out after the test keeps
 * the account it creates from carrying over into other tests.
 */
package app.viewmodel

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Runs the call, then drains the main looper so work posted back from it has updated authState
     * before it is read.
     */
    private fun AuthViewModel.after(call: AuthViewModel.() -> Unit): AuthState {
        call()
        shadowOf(Looper.getMainLooper()).idle()
        return authState.value
    }

    @Test
    fun checksAndFailuresBecomeErrors() {
        val vm = AuthViewModel()
        // Register: a blank email gets the password message too; the length counts spaces.
        assertEquals("Password must be at least 6 characters", (vm.after { register(" ", "123456", "") } as ErrorState).message)
        assertEquals("Password must be at least 6 characters", (vm.after { register("a@b.test", "12345", "A") } as ErrorState).message)
        // Login: a password of spaces is empty.
        assertEquals("Email and Password cannot be empty", (vm.after { login("a@b.test", "   ") } as ErrorState).message)
        // The stand-in's failure message reaches the state, and resetState clears it.
        assertEquals("No account is registered with this email.", (vm.after { login("nobody@b.test", "secret1") } as ErrorState).message)
        assertEquals(AuthState.IDLE, vm.after { resetState() })
        // Register accepts six spaces as a password, since its length check counts them, and the
        // user ends up authenticated.
        assertEquals(AuthState.AUTHENTICATED, vm.after { register("f@b.test", "      ", "F") })
        assertEquals("An account with this email already exists.", (vm.after { register("f@b.test", "secret1", "F") } as ErrorState).message)
    }
}
