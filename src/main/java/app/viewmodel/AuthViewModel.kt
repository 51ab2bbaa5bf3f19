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

}
