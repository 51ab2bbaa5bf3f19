// Stands in for Compose UI layout interfaces (androidx.compose.ui.layout): d_2 is BeyondBoundsLayout.BeyondBoundsScope.
package x1

interface d_2 {
    /** hasMoreContent */
    fun a(): Boolean
}


/** A host whose content is shown while f is true. */
class a0_2(@JvmField val f: androidx.compose.runtime.MutableState<Boolean>)

object c1_2 {
    /** SubcomposeLayout(modifier, measurePolicy); the policy gets the constraints boxed as w2.a_2. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(modifier: androidx.compose.ui.Modifier?, measurePolicy: Function2<*, *, *>?, composer: q0.r, changed: Int) = composer.c {
        androidx.compose.ui.layout.SubcomposeLayout(modifier ?: androidx.compose.ui.Modifier) { constraints ->
            (measurePolicy as Function2<Any?, Any?, Any?>).invoke(this, w2.a_2(constraints)) as androidx.compose.ui.layout.MeasureResult
        }
    }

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
