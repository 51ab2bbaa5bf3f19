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
}
