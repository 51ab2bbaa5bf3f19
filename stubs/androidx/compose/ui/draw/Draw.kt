// Stands in for Compose UI's drawWithContent modifier under the decompiled name a_2, handing on to the real one.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

object a_2 {
    /** drawWithContent(onDraw). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        modifier.drawWithContent { (onDraw as Function1<ContentDrawScope, Any?>).invoke(this) }
}
