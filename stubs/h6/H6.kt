// Stands in for Kotlin's result helpers (ResultKt) under the decompiled name b0_2.
package h6



object b0_2 {
    /** An unidentified container composable: the content in a box of modifier. */
    @JvmStatic fun d(modifier: androidx.compose.ui.Modifier?, content: y0.d_2?, composer: q0.r, changed: Int) = composer.c {
        androidx.compose.foundation.layout.Box(modifier ?: androidx.compose.ui.Modifier) {
            content?.invoke(q0.r(androidx.compose.runtime.currentComposer), 0)
        }
    }

    /** throwOnFailure: throws when a continuation was resumed with a failure. */
    @JvmStatic fun G(obj: Any?) {
        if (obj is m6.Failure) throw obj.exception
    }

    /** The cached Filled.Visibility icon. */
    @JvmField var i_2: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** Runs the suspend block of a w.a0_2 holder. */
    @JvmStatic suspend fun E(owner: w.a0_2, @Suppress("UNUSED_PARAMETER") key: Any?) = owner.block()


}
