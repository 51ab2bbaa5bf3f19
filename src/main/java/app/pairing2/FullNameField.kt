/*
 * Composable content that shows a full-name text field bound to nameState. It builds the field's
 * change callback once and reuses it across recompositions, and it reads the Long color as packed
 * color bits.
 */
package app.pairing2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class FullNameField(private val color: Long, private val nameState: MutableState<String>) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) = q0.r(composer).c {
        var value = nameState.value
        composer.startReplaceGroup(348942052)
        // Remembered setter for the name state
        var onValueChange = composer.rememberedValue()
        // Composer.Empty marks a slot that is not yet filled. The setter is therefore created on
        // first composition only, and later passes get the same instance, which keeps
        // TextInputField's callback argument stable.
        if (onValueChange === Composer.Empty) {
            onValueChange = StateSetterLambda(nameState as MutableState<Any>, 9)
            composer.updateRememberedValue(onValueChange)
        }
        val function = onValueChange as (String) -> Unit
        composer.endReplaceGroup()
        // color.toULong() keeps the Long's bits unchanged, and Color reads them as a packed color
        // value.
        TextInputField(value, function, "Full Name", Icons.Filled.Person, Color(color.toULong()))
    }
}
