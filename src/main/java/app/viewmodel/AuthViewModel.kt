package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.screen.ReadOnlyFlow
import app.screen.StateFlows
import auth.AuthRepository
import kotlinx.coroutines.launch

class AuthViewModel(private val authManager: AuthRepository = AuthRepository()) : ViewModel() {

    private val _authState = StateFlows.create<AuthState>(AuthState.IDLE)
    val authState = ReadOnlyFlow(_authState)

    /**
     * null means the session has not been checked yet.
     */
    private val _isLoggedIn = StateFlows.create<Boolean?>(null)

    /**
     * Only a present user is handled. Otherwise the state stays IDLE and _isLoggedIn stays null.
     */
    init {
        // An already signed-in user skips the login flow
        if (authManager.firebaseAuth.currentUser != null) {
            _authState.value = AuthState.AUTHENTICATED
            checkSession()
        }
    }

    fun checkSession() {
        // The value is set inside a coroutine, so it is not yet updated when this call returns.
        viewModelScope.launch {
            _isLoggedIn.value = authManager.firebaseAuth.currentUser != null
        }
    }

    /**
     * Sign-up requires a non-blank email, a password of at least 6 characters and a confirmation
     * that matches it. The length counts spaces, and the name is not checked.
     */
    fun register(email: String, password: String, fullName: String, confirmPassword: String = password) {
        if (email.isNotBlank() && password.length >= 6) {
            if (password == confirmPassword) authenticate { authManager.register(email, password, fullName) }
            else _authState.value = AuthState.Error("Passwords do not match")
        } else {
            // The same message is shown when the email is blank.
            _authState.value = AuthState.Error("Password must be at least 6 characters")
        }
    }

    /** Sign-in only requires both fields to be non-blank, so a password of spaces is rejected. */
    fun login(email: String, password: String) {
        if (email.isNotBlank() && password.isNotBlank()) {
            authenticate { authManager.login(email, password) }
        } else {
            _authState.value = AuthState.Error("Email and Password cannot be empty")
        }
    }

    fun resetState() {
        _authState.value = AuthState.IDLE
    }

    /** Loading while the call runs, then AUTHENTICATED, or the failure's message as an Error. */
    private fun authenticate(call: suspend () -> Unit) {
        _authState.value = FilterBlockAll.INSTANCE
        viewModelScope.launch {
            _authState.value = try {
                call()
                AuthState.AUTHENTICATED
            } catch (e: Exception) {
                AuthState.Error(e.message ?: "Authentication failed")
            }
        }
    }

}
