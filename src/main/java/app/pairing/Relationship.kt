/*
 * Stored parent–child link, written when a pairing code is redeemed.
 */
package app.pairing

data class Relationship(
    val parent_id: String,
    val child_id: String,
    val child_name: String,
    val timestamp: Long
) {
    companion object
}
