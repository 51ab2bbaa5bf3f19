package app.state

import android.graphics.Shader
import j1.ShaderBrush

/** The brush's shader at the given packed size. */
class ShaderBrushLambda(val brush: ShaderBrush, val size: Long) : () -> Shader {
    override fun invoke(): Shader = brush.b(size)
}
