// Stands in for Compose UI's IntOffset arithmetic on packed values (x in the high 32 bits, y in the low).
package unit

object Offsets {
    @JvmStatic fun pack(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    @JvmStatic fun x(packed: Long): Int = (packed shr 32).toInt()
    @JvmStatic fun y(packed: Long): Int = packed.toInt()
    @JvmStatic fun plus(a: Long, b: Long): Long = pack(x(a) + x(b), y(a) + y(b))
}

/** A boxed IntSize (width high, height low). */
data class IntSizeValue(@JvmField val packed: Long)
