// Stands in for merged library helpers under the obfuscated name app.compose.util (t_2 and others);
// each member hands on to the library that does its work.
package app.compose.util

import android.content.Context
import androidx.emoji2.text.DefaultEmojiCompatConfig

object t_2 {
    /** emoji2's default font-request config for the device's emoji font provider, or null if none. */
    @JvmStatic
    fun y(context: Context): w3.r? = DefaultEmojiCompatConfig.create(context)?.let { w3.r(it) }

    /**
     * Least-squares polynomial fit of y over x (first sampleCount points), of degree
     * coefficients.size - 1 (at most sampleCount - 1), by QR decomposition of the powers of x;
     * coefficients receives the terms from the constant up. Throws IllegalArgumentException when
     * the points admit no single fit.
     */
    @JvmStatic
    fun K(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray): FloatArray {
        require(coefficients.size >= 2) { "The degree must be a positive integer" }
        require(sampleCount > 0) { "At least one point must be provided" }
        val terms = minOf(coefficients.size, sampleCount)
        val q = Array(terms) { j -> DoubleArray(sampleCount) { i -> Math.pow(x[i].toDouble(), j.toDouble()) } }
        val r = Array(terms) { DoubleArray(terms) }
        fun dot(a: DoubleArray, b: DoubleArray) = a.indices.sumOf { a[it] * b[it] }
        for (j in 0 until terms) {
            for (k in 0 until j) {
                val d = dot(q[j], q[k])
                r[k][j] = d
                for (i in 0 until sampleCount) q[j][i] -= d * q[k][i]
            }
            val norm = Math.sqrt(dot(q[j], q[j]))
            require(norm >= 0.000001) { "Vectors are linearly dependent or zero so no solution" }
            r[j][j] = norm
            for (i in 0 until sampleCount) q[j][i] /= norm
        }
        val ys = DoubleArray(sampleCount) { y[it].toDouble() }
        coefficients.fill(0f)
        val c = DoubleArray(terms)
        for (j in terms - 1 downTo 0) {
            var s = dot(q[j], ys)
            for (k in j + 1 until terms) s -= r[j][k] * c[k]
            c[j] = s / r[j][j]
            coefficients[j] = c[j].toFloat()
        }
        return coefficients
    }
}

/** Index checks of the persistent lists. */
object ComposeHelpers {
    /** An element index: 0 until size. */
    @JvmStatic
    fun checkIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    /** A position index: 0 to size, both included. */
    @JvmStatic
    fun checkIndexAgainstSize(index: Int, size: Int) {
        if (index < 0 || index > size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}
