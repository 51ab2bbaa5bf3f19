/*
 * Stored pairing code record with its parent id and millisecond validity window.
 */
package app.pairing

data class PairingCode(
    val code: String,
    val parent_id: String,
    val created_at: Long,
    val expires_at: Long
) {
    companion object
}
