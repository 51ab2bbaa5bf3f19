package app.pairing2

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class ShowMessageCoroutine(val snackbarHostState: SnackbarHostState, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0 or 1 shows the listening message.
        when (kind) {
            0 -> snackbarHostState.showSnackbar("Ensure Child app has camera permissions")
            1 -> snackbarHostState.showSnackbar("Link copied to clipboard")
            else -> snackbarHostState.showSnackbar("Listening for connection... Ensure child has entered code.")
        }
    }
}
