package app.pairing2

/**
 * Both kinds read the element at the given index and return null. An index outside the list
 * throws.
 */
class ListItemLambda(val items: List<*>, val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (input as Number).toInt()
                items[index]
            }

            else -> {
                val index = (input as Number).toInt()
                items[index]
            }
        }
        return null
    }
}
