// Stands in for Compose's text value classes: TextDecoration (bit 1 underline, bit 2 line-through).
package v2

class TextDecoration(@JvmField val a: Int) {
    override fun equals(other: Any?) = other is TextDecoration && other.a == a
    override fun hashCode() = a
}

/** TextAlign by its int value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
fun k_2(value: Int): androidx.compose.ui.text.style.TextAlign = androidx.compose.ui.text.style.TextAlign.values()[value - 1]
