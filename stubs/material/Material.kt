// Stands in for material3's outlined text field defaults and a colour producer.
package material

/** Produces an ARGB colour when drawn. */
fun interface ColorProvider {
    fun value(): Int
}

object CutoutDefaults {
    /** Space in dp around the label in the outline's cut-out. */
    @JvmField val gap = 4f
}
