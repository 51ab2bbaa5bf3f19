// Stands in for Compose UI layout interfaces (androidx.compose.ui.layout): d_2 is BeyondBoundsLayout.BeyondBoundsScope.
package x1

interface d_2 {
    /** hasMoreContent */
    fun a(): Boolean
}

/** ContentScale's values: a is Fit. */
object i {
    @JvmField val a: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Fit
}
