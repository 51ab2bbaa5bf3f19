/*
 * Takes a result string, cuts it down to its code part and passes it with the auth, scope, error,
 * busy and repository objects to pairWithAuth, unless a pairing is already busy.
 */
package app.pairing2

import androidx.compose.runtime.MutableState
import app.pairing.PairingRepository
import app.ui.compose.pairWithAuth
import app.viewmodel.ErrorState
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope

class AuthResultHandler(private val busyState: MutableState<Boolean>, private val auth: FirebaseAuth, private val scope: CoroutineScope, private val errorState: MutableState<ErrorState?>, private val repository: PairingRepository, private val onSuccess: () -> Unit) : Function1<String, Unit> {
    override fun invoke(
        result: String
    ) {
        // While busyState is true the result is dropped, so a second result during one attempt
        // starts nothing.
        if (!busyState.value) {
            // Keep only the part after "code=" when the result carries one
            val code = if (result.contains("code=")) result.substringAfter("code=", result) else result
            pairWithAuth(auth, scope, errorState, busyState, repository, onSuccess, code)
        }
        return
    }
}
