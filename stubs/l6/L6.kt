// Stands in for Kotlin's SafeContinuation marker UNDECIDED under the decompiled name l6.a_2.
package l6

object a_2 {
    /** A safe continuation not yet resumed nor suspended. */
    @JvmField val UNDECIDED: Any = Any()
}
