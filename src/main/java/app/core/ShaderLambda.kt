package app.core

import android.graphics.Shader
import i1.Size
import text.gradient.GradientTextStyle

/** Kind 5: the gradient span's shader for the size in its state; null while that size is unspecified or empty. */
class ShaderLambda(val owner: Any, val kind: Int) : () -> Shader? {
    override fun invoke(): Shader? {
        val span = owner as GradientTextStyle
        val size = span.sizeState.value.a
        if (size == 9205357640488583168L || Size.e(size)) return null
        return span.brush.b(size)
    }
}
