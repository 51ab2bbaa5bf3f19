/*
 * Pairs an owner with a composite key. equals and hashCode both use the two fields, so two
 * instances match only when owner is equal and compositeKey is the same, which lets them serve as
 * map keys.
 */
package app.gesture.handlers

class PredictiveBackHandlerInfo(
    val compositeKey: Long,
    val owner: Any
) : l3.i0_2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PredictiveBackHandlerInfo) {
            return false
        }
        if (owner != other.owner) {
            return false
        }
        return compositeKey == other.compositeKey
    }

    override fun hashCode(): Int = owner.hashCode() * 31 + compositeKey.hashCode()

    override fun toString(): String =
        "PredictiveBackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
}
