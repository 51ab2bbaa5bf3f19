// Stands in for Kotlin's float range constructor under the decompiled name y6.d_2.
package y6

/** The closed range start..end. */
fun d_2(start: Float, end: Float): ClosedFloatingPointRange<Float> = start..end
