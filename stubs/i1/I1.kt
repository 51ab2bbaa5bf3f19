// Stands in for Compose's geometry values (Size, Offset) boxed around their packed Long: two floats, high and low 32 bits.
package i1

private fun hi(packed: Long) = Float.fromBits((packed shr 32).toInt())
private fun lo(packed: Long) = Float.fromBits((packed and 0xffffffffL).toInt())

/** A boxed size; 9205357640488583168L is the unspecified size. */
class Size(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is Size && other.a == a
    override fun hashCode() = a.hashCode()

    companion object {
        @JvmStatic fun a(first: Long, second: Long) = first == second
        /** True when width or height is not positive. */
        @JvmStatic fun e(packed: Long) = hi(packed) <= 0f || lo(packed) <= 0f
    }
}

/** A boxed offset (x high, y low). */
class b_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is b_2 && other.a == a
    override fun hashCode() = a.hashCode()

    companion object {
        /** first minus second. */
        @JvmStatic fun f(first: Long, second: Long): Long {
            val x = hi(first) - hi(second)
            val y = lo(first) - lo(second)
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
