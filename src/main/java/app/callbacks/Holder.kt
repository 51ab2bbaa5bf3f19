package app.callbacks

/** A mutable slot, empty when made. */
class Holder {
    var value: Any? = null
}
