package app.ui.compose

import androidx.compose.runtime.MutableState
import app.pairing.PairingRepository
import app.viewmodel.ErrorState
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Redeems a pairing code for the signed-in child: busy while it runs, then onSuccess, or an
 * ErrorState when there is no user or the code is unknown or expired.
 */
fun pairWithAuth(
    auth: FirebaseAuth,
    scope: CoroutineScope,
    errorState: MutableState<ErrorState?>,
    busyState: MutableState<Boolean>,
    repository: PairingRepository,
    onSuccess: () -> Unit,
    code: String
) {
    val user = auth.currentUser
    if (user == null) {
        errorState.value = ErrorState("Sign in before pairing")
        return
    }
    busyState.value = true
    errorState.value = null
    scope.launch {
        val paired = repository.redeemPairingCode(code.trim(), user.uid, user.displayName ?: user.email ?: user.uid)
        busyState.value = false
        if (paired) onSuccess() else errorState.value = ErrorState("Invalid or expired code")
    }
}
