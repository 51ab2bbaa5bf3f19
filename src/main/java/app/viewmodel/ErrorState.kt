/*
 * AuthState failure carrying a message, printed as Error(message=...).
 */
package app.viewmodel

data class ErrorState(val message: String) : AuthState() {
    override fun toString(): String = "Error(message=$message)"
}
