// Stands in for material3's outlined text field defaults and a colour producer.
package material

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Produces an ARGB colour when drawn. */
fun interface ColorProvider {
    fun value(): Int
}

object CutoutDefaults {
    /** Space around the label in the outline's cut-out. */
    val gap: Dp = 4.dp
}
