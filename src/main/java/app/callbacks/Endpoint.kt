package app.callbacks

/** One end of a text selection: the character offset in the selectable with that id. */
data class Endpoint(val offset: Int, val selectableId: Long)

/** A selection from start to end. */
data class EndpointRange(val start: Endpoint, val end: Endpoint)
