// Stands in for Compose's precondition helper (obfuscated w1.a_2).
package w1

object a_2 {
    /** Throws IllegalArgumentException with the message. */
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalArgumentException(message)
}
