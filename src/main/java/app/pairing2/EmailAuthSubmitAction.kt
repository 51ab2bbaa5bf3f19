package app.pairing2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.viewmodel.AuthViewModel
import app.viewmodel.ErrorState
import kotlinx.coroutines.launch

class EmailAuthSubmitAction(private val authViewModel: AuthViewModel, private val isSignUpState: MutableState<Boolean>, private val emailState: MutableState<String>, private val passwordState: MutableState<String>, private val nameState: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        val viewModel = authViewModel.state
        val signUp = isSignUpState.value
        // Sign-up requires a non-blank email and a password of at least 6 characters. The length
        // counts spaces, and the name is not checked.
        if (signUp) {
            val email = emailState.value
            val password = passwordState.value
            val fullName = nameState.value
            if (email.isNotBlank() && password.length >= 6) {
                val block = c1.v_2(authViewModel, email, password, fullName, null, 7)
                authViewModel.viewModelScope.launch(block = block)
            } else {
                // The same message is shown when the email is blank.
                viewModel.value = ErrorState("Password must be at least 6 characters")
            }
        } else {
            val email = emailState.value
            val password = passwordState.value
            // Sign-in only requires both fields to be non-blank, so a password made only of spaces
            // is rejected.
            if (email.isNotBlank() && password.isNotBlank()) {
                val block = a2.k2_2(authViewModel, email, password, null, 15)
                authViewModel.viewModelScope.launch(block = block)
            } else {
                viewModel.value = ErrorState("Email and Password cannot be empty")
            }
        }
    }
}
