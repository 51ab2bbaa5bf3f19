// Stands in for decompiled helpers under l0.a_2: A packs an sp size as TextUnit does (type bits
// 1 in the high word, the float's bits in the low word); h and j are two composables taking a pair
// of callbacks, which LayoutActionCallback restarts.
package l0

object a_2 {
    /** n.sp, packed. */
    @JvmStatic fun A(n: Int): Long = (1L shl 32) or (n.toFloat().toRawBits().toLong() and 0xffffffffL)

    /** Their bodies are not in the first commit: each takes its callbacks and emits nothing. */
    @JvmStatic fun h(first: Function0<*>?, second: Function0<*>?, composer: q0.r, flags: Int) {}

    @JvmStatic fun j(first: Function0<*>?, second: Function0<*>?, composer: q0.r, flags: Int) {}

    /** An unidentified foundation composable of a list (x.j_2) and a value: emits no UI. */
    @JvmStatic fun d(list: x.j_2, value: Function0<*>, modifier: androidx.compose.ui.Modifier, attr: Any?, composer: q0.r, changed: Int) {}
}
