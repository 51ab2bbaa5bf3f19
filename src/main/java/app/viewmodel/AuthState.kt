package app.viewmodel

/**
 * The sign-in state: FilterAllowAll is idle, FilterBlockAll loading, FilterCustom authenticated and
 * ErrorState an error with its message.
 */
abstract class AuthState {
    typealias Error = ErrorState

    companion object {
        val IDLE: AuthState get() = FilterAllowAll.INSTANCE
        val AUTHENTICATED: AuthState get() = FilterCustom.INSTANCE
    }
}
