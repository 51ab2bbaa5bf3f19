package app.core

/** A test on one element, as the persistent lists' filter takes it. */
fun interface Predicate {
    operator fun invoke(element: Any?): Boolean
}
