// Stands in for the persistent vector's index helper under app.ui.compose.
@file:JvmName("IndexHelpers")

package app.ui.compose

/** The 5-bit group of this index at the shift: its slot in one trie level. */
infix fun Int.shiftAndMask5(shift: Int): Int = (this shr shift) and 0x1F
