// Stands in for Compose's text value classes: TextDecoration (bit 1 underline, bit 2 line-through).
package v2

class TextDecoration(@JvmField val a: Int) {
    override fun equals(other: Any?) = other is TextDecoration && other.a == a
    override fun hashCode() = a
}

