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

object c1_2 {
    /** SubcomposeLayout(state, modifier, measurePolicy). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(
        state: androidx.compose.ui.layout.SubcomposeLayoutState, modifier: androidx.compose.ui.Modifier,
        measurePolicy: Function2<*, *, *>, composer: q0.r, changed: Int
    ) = composer.c {
        androidx.compose.ui.layout.SubcomposeLayout(state, modifier,
            measurePolicy as androidx.compose.ui.layout.SubcomposeMeasureScope.(androidx.compose.ui.unit.Constraints) -> androidx.compose.ui.layout.MeasureResult)
    }
}
