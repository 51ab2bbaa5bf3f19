// Stands in for material3's composables and values under their decompiled names (Text, Button,
// IconButton, TextButton, Surface, Switch colors, OutlinedTextField, Slider, Icon, DropdownMenu);
// each hands on to the real material3 one inside the caller's composition.
package n0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.Surface
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Runs [block] in the real composition behind [composer] and returns what it gives. */
fun <T> composeValue(composer: q0.r, block: @Composable () -> T): T {
    var result: T? = null
    composer.c { result = block() }
    return result!!
}

/** Calls a composable content object (a ComposableLambda or a compiled composable lambda). */
@Suppress("UNCHECKED_CAST")
@Composable
fun content(block: Any?) {
    if (block != null) (block as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
}

/** Calls a composable content object with a receiver scope (RowScope, ColumnScope...). */
@Suppress("UNCHECKED_CAST")
@Composable
fun content(scope: Any?, block: Any?) {
    if (block != null) (block as Function3<Any?, Composer, Int, Any?>).invoke(scope, currentComposer, 0)
}

/** Calls a lazy item content object with its item scope and index. */
@Suppress("UNCHECKED_CAST")
@Composable
fun content(scope: Any?, index: Int, block: Any?) {
    if (block != null) (block as Function4<Any?, Any?, Composer, Int, Any?>).invoke(scope, index, currentComposer, 0)
}

/** A packed color long as a Color. */
fun color(value: Long): Color = Color(value.toULong())

/** A packed sp/em long (l0.a_2.A) as a TextUnit; 0 is unspecified. */
fun textUnit(value: Long): TextUnit = when (value ushr 32) {
    1L -> Float.fromBits(value.toInt()).sp
    2L -> Float.fromBits(value.toInt()).em
    else -> TextUnit.Unspecified
}

private fun given(mask: Int, bit: Int) = (mask and (1 shl bit)) == 0

/** Text. */
object k4_2 {
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: q0.r, changed: Int, changed1: Int, mask: Int
    ) = composer.c {
        // The overflow and style arguments are ignored, so the text always gets material3's Clip
        // overflow and LocalTextStyle, unlike Text, which applies whatever is passed.
        Text(
            text,
            modifier ?: Modifier,
            color = if (given(mask, 2)) color(color) else Color.Unspecified,
            fontSize = if (given(mask, 3)) textUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (given(mask, 5)) fontWeight else null,
            letterSpacing = if (given(mask, 7)) textUnit(letterSpacing) else TextUnit.Unspecified,
            textAlign = if (given(mask, 9)) textAlign as TextAlign? else null,
            lineHeight = if (given(mask, 10)) textUnit(lineHeight) else TextUnit.Unspecified,
            softWrap = if (given(mask, 12)) softWrap else true,
            maxLines = if (given(mask, 13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(mask, 14)) minLines else 1
        )
    }
}

/** Buttons and switch colors. */
object j2_2 {
    /** SnackbarHost(hostState, modifier, snackbar). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun g(hostState: androidx.compose.material3.SnackbarHostState?, modifier: Modifier?, snackbar: Function3<*, *, *, *>?, composer: q0.r, changed: Int) =
        composer.c {
            androidx.compose.material3.SnackbarHost(hostState!!, modifier ?: Modifier) { data ->
                if (snackbar != null) (snackbar as Function3<Any?, Any?, Any?, Any?>).invoke(data, q0.r(currentComposer), 0)
                else androidx.compose.material3.Snackbar(data)
            }
        }

    /** Button(onClick, modifier, enabled, shape, colors, ..., content). */
    @JvmStatic fun a(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: Any?, border: Any?, padding: Any?, content: Any?, composer: q0.r, changed: Int, mask: Int
    ) = composer.c {
        // The elevation, border and padding arguments are ignored, so the button always gets
        // ButtonDefaults' elevation and content padding and no border, unlike Button, which
        // applies them.
        Button(
            onClick, modifier ?: Modifier, enabled = if (given(mask, 2)) enabled else true,
            shape = if (given(mask, 3) && shape != null) shape else ButtonDefaults.shape,
            colors = if (given(mask, 4) && colors != null) colors else ButtonDefaults.buttonColors()
        ) { content(this, content) }
    }

    /** IconButton(onClick, modifier, enabled, ..., content). */
    @JvmStatic fun e(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, content: Any?,
        composer: q0.r, changed: Int, mask: Int
    ) = composer.c {
        IconButton(onClick, modifier ?: Modifier, enabled = if (given(mask, 2)) enabled else true) { content(content) }
    }

    /** TextButton(onClick, modifier, enabled, ..., content). */
    @JvmStatic fun h(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: Any?, content: Any?, composer: q0.r, changed: Int, mask: Int
    ) = composer.c {
        // The shape and colors arguments are ignored, so the button always gets
        // ButtonDefaults.textShape and textButtonColors(), unlike TextButton, which applies the
        // ones passed.
        TextButton(onClick, modifier ?: Modifier, enabled = if (given(mask, 2)) enabled else true) { content(this, content) }
    }

    /** SwitchDefaults.colors(checkedThumb, checkedTrack, uncheckedThumb, uncheckedTrack). */
    @JvmStatic fun j(
        checkedThumb: Long, checkedTrack: Long, uncheckedThumb: Long, uncheckedTrack: Long, composer: q0.r, mask: Int
    ): SwitchColors = composeValue(composer) {
        val d = SwitchDefaults.colors()
        d.copy(
            checkedThumbColor = if (given(mask, 0)) color(checkedThumb) else d.checkedThumbColor,
            checkedTrackColor = if (given(mask, 1)) color(checkedTrack) else d.checkedTrackColor,
            uncheckedThumbColor = if (given(mask, 4)) color(uncheckedThumb) else d.uncheckedThumbColor,
            uncheckedTrackColor = if (given(mask, 5)) color(uncheckedTrack) else d.uncheckedTrackColor
        )
    }
}

/** ButtonDefaults.buttonColors(containerColor, contentColor). */
object m_2 {
    /** ButtonDefaults.MinWidth and MinHeight (dp). */
    @JvmField val c: Float = ButtonDefaults.MinWidth.value
    @JvmField val d: Float = ButtonDefaults.MinHeight.value

    @JvmStatic fun a(containerColor: Long, contentColor: Long, composer: q0.r, mask: Int): ButtonColors = composeValue(composer) {
        val d = ButtonDefaults.buttonColors()
        ButtonDefaults.buttonColors(
            containerColor = if (given(mask, 0)) color(containerColor) else d.containerColor,
            contentColor = if (given(mask, 1)) color(contentColor) else d.contentColor
        )
    }
}

/** Surface(onClick, modifier, enabled, shape, color, ..., content). */
object c4_2 {
    @JvmStatic fun b(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long,
        tonalElevation: Float, shadowElevation: Float, border: Any?, interactionSource: Any?, content: Any?,
        composer: q0.r, changed: Int, mask: Int
    ) = composer.c {
        val surfaceColor = if (given(mask, 4)) color(color) else androidx.compose.material3.MaterialTheme.colorScheme.surface
        // The border argument is ignored, so the surface is never outlined, unlike Surface, which
        // draws a given border.
        Surface(
            onClick, modifier ?: Modifier, enabled = if (given(mask, 2)) enabled else true,
            shape = if (given(mask, 3) && shape != null) shape else androidx.compose.ui.graphics.RectangleShape,
            color = surfaceColor,
            contentColor = if (given(mask, 5)) color(contentColor) else androidx.compose.material3.contentColorFor(surfaceColor),
            tonalElevation = if (given(mask, 6)) Dp(tonalElevation) else Dp(0f),
            shadowElevation = if (given(mask, 7)) Dp(shadowElevation) else Dp(0f)
        ) { content(content) }
    }
}

/** OutlinedTextFieldDefaults.colors(focusedText, unfocusedText, ..., focusedBorder, unfocusedBorder). */
object k1_2 {
    @JvmStatic fun c(
        focusedText: Long, unfocusedText: Long, a: Long, b: Long, c: Long, focusedBorder: Long, unfocusedBorder: Long,
        composer: q0.r, mask: Int
    ): TextFieldColors = composeValue(composer) {
        val d = OutlinedTextFieldDefaults.colors()
        // The colours a, b and c are ignored, so those slots keep material3's defaults, unlike
        // colors(), which applies every colour passed.
        OutlinedTextFieldDefaults.colors(
            focusedTextColor = if (given(mask, 0)) color(focusedText) else d.focusedTextColor,
            unfocusedTextColor = if (given(mask, 1)) color(unfocusedText) else d.unfocusedTextColor,
            focusedBorderColor = if (given(mask, 11)) color(focusedBorder) else d.focusedIndicatorColor,
            unfocusedBorderColor = if (given(mask, 12)) color(unfocusedBorder) else d.unfocusedIndicatorColor
        )
    }
}

/** OutlinedTextField(value, onValueChange, modifier, enabled, ..., label, ..., keyboardOptions, ..., colors). */
object r1_2 {
    @JvmStatic fun a(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, textStyle: Any?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?,
        keyboardOptions: KeyboardOptions?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: Any?, interactionSource: Any?, colors: TextFieldColors?, composer: q0.r,
        changed: Int, changed1: Int, changed2: Int, mask: Int
    ) = composer.c {
        // The textStyle, supportingText, keyboardActions, maxLines, minLines and
        // visualTransformation arguments are ignored, so material3's defaults apply, unlike
        // OutlinedTextField, which uses them: for example, no supporting text is shown and line
        // limits follow singleLine alone.
        OutlinedTextField(
            value, onValueChange, modifier ?: Modifier,
            enabled = if (given(mask, 3)) enabled else true,
            label = if (given(mask, 6) && label != null) ({ content(label) }) else null,
            placeholder = if (given(mask, 7) && placeholder != null) ({ content(placeholder) }) else null,
            leadingIcon = if (given(mask, 8) && leadingIcon != null) ({ content(leadingIcon) }) else null,
            trailingIcon = if (given(mask, 9) && trailingIcon != null) ({ content(trailingIcon) }) else null,
            keyboardOptions = if (given(mask, 15) && keyboardOptions != null) keyboardOptions else KeyboardOptions.Default,
            singleLine = if (given(mask, 17)) singleLine else false,
            colors = if (given(mask, 22) && colors != null) colors else OutlinedTextFieldDefaults.colors()
        )
    }
}


object z_2 {
    /** material3's LocalColorScheme (internal there, so fetched by its JVM getter). */
    @Suppress("UNCHECKED_CAST")
    @JvmField val a: CompositionLocal<ColorScheme> = Class.forName("androidx.compose.material3.ColorSchemeKt")
        .getMethod("getLocalColorScheme").invoke(null) as CompositionLocal<ColorScheme>
}

/** SliderColors by position: thumb, active track, active tick, inactive track, inactive tick, then disabled ones. */
class u2_2(
    @JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long, @JvmField val e: Long,
    @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long, @JvmField val i: Long, @JvmField val j: Long
) {
    fun real() = SliderColors(color(a), color(b), color(c), color(d), color(e), color(f), color(g), color(h), color(i), color(j))
}

/** Slider defaults taken from a color scheme (as material3's slider tokens). */
object a3_2 {
    @JvmStatic fun d(cs: ColorScheme): u2_2 {
        fun p(c: Color) = c.value.toLong()
        val disabled = cs.onSurface.copy(alpha = 0.38f)
        return u2_2(
            p(cs.primary), p(cs.primary), p(cs.onPrimary.copy(alpha = 0.38f)), p(cs.surfaceContainerHighest),
            p(cs.onSurfaceVariant.copy(alpha = 0.38f)), p(disabled), p(disabled), p(disabled), p(disabled), p(disabled)
        )
    }
}

/** Slider(value, onValueChange, modifier, enabled, valueRange, colors). */
object i3_2 {
    @JvmStatic fun b(
        value: Float, onValueChange: (Float) -> Unit, modifier: Modifier?, enabled: Boolean,
        valueRange: ClosedFloatingPointRange<Float>, colors: u2_2, interactionSource: Any?, composer: q0.r, changed: Int
    ) = composer.c {
        // The enabled argument is ignored, so the slider always stays interactive, unlike Slider,
        // which disables input when enabled is false.
        Slider(value, onValueChange, modifier ?: Modifier, valueRange = valueRange, colors = colors.real())
    }
}

/** Icon(imageVector, contentDescription, modifier, tint). */
object z0_2 {
    @JvmStatic fun a(
        changed: Int, mask: Int, tint: Long, modifier: Modifier?, contentDescription: String?, icon: ImageVector,
        composer: q0.r
    ) = composer.c {
        if (given(mask, 3)) Icon(icon, contentDescription, modifier ?: Modifier, tint = color(tint))
        else Icon(icon, contentDescription, modifier ?: Modifier)
    }
}

/** DropdownMenu and DropdownMenuItem. */
object d_2 {
    @JvmStatic fun a(
        expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?, offset: Long, scrollState: Any?,
        properties: Any?, shape: Shape?, containerColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any?, composer: q0.r, changed: Int
    ) = composer.c {
        // The offset, scrollState and properties arguments are ignored. A zero colour or elevation
        // falls back to MenuDefaults, whereas DropdownMenu would use the zero value as given.
        DropdownMenu(
            expanded, onDismissRequest, modifier ?: Modifier,
            shape = shape ?: MenuDefaults.shape,
            containerColor = if (containerColor != 0L) color(containerColor) else MenuDefaults.containerColor,
            tonalElevation = if (tonalElevation != 0f) Dp(tonalElevation) else MenuDefaults.TonalElevation,
            shadowElevation = if (shadowElevation != 0f) Dp(shadowElevation) else MenuDefaults.ShadowElevation
        ) { content(this, content) }
    }

    @JvmStatic fun b(
        text: Any?, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?,
        composer: q0.r, changed: Int
    ) = composer.c {
        // The enabled argument is ignored, so the item is always clickable, unlike
        // DropdownMenuItem, which disables it when enabled is false.
        DropdownMenuItem(
            text = { content(text) }, onClick = onClick, modifier = modifier ?: Modifier,
            leadingIcon = leadingIcon?.let { { content(it) } }, trailingIcon = trailingIcon?.let { { content(it) } }
        )
    }
}

/** A holder of a shared flow (r.a) that runReport collects. */
class m4_2 {
    @JvmField val r = Flows()

    class Flows(@JvmField val a: kotlinx.coroutines.flow.MutableSharedFlow<Any?> = kotlinx.coroutines.flow.MutableSharedFlow())
}

/** A material3 gesture state holding the callback (j) run when its drag stops. */
class k3_2(@JvmField val j: () -> Any?)

/** Unidentified material3 values (b1_2.a's second and third arguments). */
class s2_2
class p4_2

object b1_2 {
    /** An unidentified material3 composable of a color scheme and two values: emits no UI. */
    @JvmStatic fun a(scheme: ColorScheme, first: s2_2, second: p4_2, composer: q0.r, changed: Int) {}
}

/** Menu dimensions: d is DropdownMenuVerticalPadding (dp). */
object g1_2 {
    @JvmField val d: Float = 8f
}
