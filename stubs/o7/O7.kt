// Stands in for library parts under the obfuscated package o7.
package o7

object b_2 {
    /** An unidentified list composable: each item of the list as a text, marked when the collection holds it. */
    @JvmStatic fun q(items: List<*>?, selected: Collection<*>?, composer: q0.r, changed: Int) = composer.c {
        androidx.compose.foundation.layout.Column {
            items.orEmpty().forEach { item ->
                androidx.compose.material3.Text(if (selected?.contains(item) == true) "$item ✓" else item.toString())
            }
        }
    }

    /** Color.modulate: the packed color with its alpha multiplied by [alpha]; NaN or 1 and more keep it. */
    @JvmStatic fun G(alpha: Float, color: Long): Long {
        if (alpha.isNaN() || alpha >= 1f) return color
        val c = androidx.compose.ui.graphics.Color(color.toULong())
        return c.copy(alpha = c.alpha * alpha).value.toLong()
    }
}
