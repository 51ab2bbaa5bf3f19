// Stands in for material3's outlined text field decoration (o0.t_2.a), handing on to
// OutlinedTextFieldDefaults.DecorationBox.
package o0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation

object t_2 {
    /** DecorationBox(value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, label, placeholder, leadingIcon, trailingIcon, colors, contentPadding, container). */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(
        value: String, innerTextField: Function2<*, *, *>, visualTransformation: VisualTransformation,
        label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?, leadingIcon: Function2<*, *, *>?,
        trailingIcon: Function2<*, *, *>?, enabled: Boolean, singleLine: Boolean,
        interactionSource: MutableInteractionSource?, contentPadding: PaddingValues, colors: TextFieldColors,
        container: y0.d_2, composer: q0.r, changed: Int, changed1: Int
    ) = composer.c {
        // The changed and changed1 flags are ignored here, and the call always runs through
        // composer.c, so it is never skipped the way a compiled composable can be skipped by those
        // flags.
        OutlinedTextFieldDefaults.DecorationBox(
            value = value, innerTextField = innerTextField as @Composable () -> Unit, enabled = enabled,
            singleLine = singleLine, visualTransformation = visualTransformation,
            interactionSource = interactionSource ?: MutableInteractionSource(),
            label = label as (@Composable () -> Unit)?, placeholder = placeholder as (@Composable () -> Unit)?,
            leadingIcon = leadingIcon as (@Composable () -> Unit)?, trailingIcon = trailingIcon as (@Composable () -> Unit)?,
            colors = colors, contentPadding = contentPadding, container = container.fn()
        )
    }
}
