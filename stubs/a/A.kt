// Stands in for small helpers under the decompiled name a.a_2: the clip modifier and Throwable.addSuppressed.
package a

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** Throwable.addSuppressed. */
    @JvmStatic fun n(throwable: Throwable, suppressed: Throwable) = throwable.addSuppressed(suppressed)
    /** clip(shape). */
    @JvmStatic fun v(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** A layout host of a viewport (k0.l_2) and layout (c1.e_2): composes its content. */
    @JvmStatic fun d(viewport: k0.l_2, layout: c1.e_2, content: y0.d_2, composer: q0.r, changed: Int) {
        content.invoke(composer, 0)
    }
}
