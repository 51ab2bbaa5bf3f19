package app.pairing2

import n0.SnackbarHostState

class ShowMessageCoroutine(val snackbarHostState: SnackbarHostState, val kind: Int) {
    suspend operator fun invoke() {
        // Any kind other than 0 or 1 shows the listening message.
        when (kind) {
            0 -> snackbarHostState.b("Ensure Child app has camera permissions")
            1 -> snackbarHostState.b("Link copied to clipboard")
            else -> snackbarHostState.b("Listening for connection... Ensure child has entered code.")
        }
    }
}
