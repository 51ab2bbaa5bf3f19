/*
 * Submit handler for an email form. It reads its states only when invoked, so it always sends the
 * latest typed values, and the sign-up flag chooses between register and login.
 */
package app.pairing2

import androidx.compose.runtime.MutableState
import app.viewmodel.AuthViewModel

class EmailAuthSubmitAction(private val authViewModel: AuthViewModel, private val isSignUpState: MutableState<Boolean>, private val emailState: MutableState<String>, private val passwordState: MutableState<String>, private val nameState: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        val signUp = isSignUpState.value
        // The checks of both modes are AuthViewModel's (register, login).
        if (signUp) {
            val email = emailState.value
            val password = passwordState.value
            val fullName = nameState.value
            // Only sign-up sends nameState's value; on login the name is not read.
            authViewModel.register(email, password, fullName)
        } else {
            val email = emailState.value
            val password = passwordState.value
            authViewModel.login(email, password)
        }
    }
}
