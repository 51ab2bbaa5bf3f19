// Stands in for Compose foundation's text and gesture parts under decompiled names: the
// KeyboardOptions constructor r0_2 (keyboard type by its int value, then the default mask),
// BasicTextField (i), BasicText and a selection host (p0_2), a clickable's press and tap (g1_2,
// m_2), the text context menu's content (j1_2) and a flow collector of the last three values (l_2).
package g0

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun r0_2(keyboardType: Int, mask: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = when (keyboardType) {
        2 -> KeyboardType.Ascii; 3 -> KeyboardType.Number; 4 -> KeyboardType.Phone; 5 -> KeyboardType.Uri
        6 -> KeyboardType.Email; 7 -> KeyboardType.Password; 8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal; else -> KeyboardType.Text
    }
)

/** A flow collector keeping the last three values in refs a, b, c (kind tells the call site). */
class l_2(
    @JvmField val a: kotlin.jvm.internal.Ref.ObjectRef<Any?>, @JvmField val b: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    @JvmField val c: kotlin.jvm.internal.Ref.ObjectRef<Any?>, @JvmField val owner: Any?, @JvmField val kind: Int
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        c.element = b.element
        b.element = a.element
        a.element = value
    }
}

private fun packOffset(offset: Offset): Long =
    (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL)

/** Kind 0: a press at the packed offset: a pending press is cancelled first, then the new one is sent and kept. */
class g1_2(
    @JvmField val pressed: MutableState<PressInteraction.Press?>,
    @JvmField val offset: Long,
    @JvmField val source: MutableInteractionSource?,
    completion: Any?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pressed.value?.let { old ->
            source?.emit(PressInteraction.Cancel(old))
            pressed.value = null
        }
        val press = PressInteraction.Press(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())))
        source?.emit(press)
        pressed.value = press
    }
}

/** Kind 2: the tap gesture of a pressable element: presses go to the source, a tap calls the callback (a State of a Function1). */
class m_2(
    @JvmField val scope: CoroutineScope,
    @JvmField val pressed: MutableState<PressInteraction.Press?>,
    @JvmField val source: MutableInteractionSource?,
    @JvmField val onTap: androidx.compose.runtime.State<*>,
    completion: Any?,
    @JvmField val kind: Int
) : suspend (androidx.compose.ui.input.pointer.PointerInputScope) -> Unit {
    override suspend fun invoke(input: androidx.compose.ui.input.pointer.PointerInputScope) {
        input.detectTapGestures(onPress = { offset ->
            scope.launch(block = g1_2(pressed, packOffset(offset), source, null, 0))
            val released = tryAwaitRelease()
            scope.launch {
                pressed.value?.let {
                    source?.emit(if (released) PressInteraction.Release(it) else PressInteraction.Cancel(it))
                    pressed.value = null
                }
            }
        }, onTap = {
            @Suppress("UNCHECKED_CAST")
            (onTap.value as (Any?) -> Any?).invoke(it)
        })
    }
}

object i {
    /** BasicTextField(value, onValueChange, modifier, enabled, readOnly = false, textStyle, ..., cursorBrush, decorationBox). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(
        value: String, onValueChange: Function1<*, *>, modifier: androidx.compose.ui.Modifier, enabled: Boolean,
        textStyle: androidx.compose.ui.text.TextStyle, keyboardOptions: KeyboardOptions,
        keyboardActions: androidx.compose.foundation.text.KeyboardActions, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: androidx.compose.ui.text.input.VisualTransformation, onTextLayout: Function1<*, *>,
        interactionSource: MutableInteractionSource?, cursorBrush: j1.SolidColor, decorationBox: y0.d_2,
        composer: q0.r, changed: Int
    ) = composer.c {
        androidx.compose.foundation.text.BasicTextField(
            value, onValueChange as (String) -> Unit, modifier, enabled, false, textStyle, keyboardOptions, keyboardActions,
            singleLine, maxLines, minLines, visualTransformation,
            onTextLayout as (androidx.compose.ui.text.TextLayoutResult) -> Unit, interactionSource, cursorBrush.brush,
            decorationBox.fn()
        )
    }
}

object p0_2 {
    /** A selection host of a manager (k0.i0_2): the content in a box of modifier, the manager provided to it. */
    @JvmStatic fun d(modifier: androidx.compose.ui.Modifier?, manager: k0.i0_2?, content: y0.d_2?, composer: q0.r, changed: Int) = composer.c {
        androidx.compose.foundation.layout.Box(modifier ?: androidx.compose.ui.Modifier) {
            manager?.composed = true
            content?.invoke(q0.r(androidx.compose.runtime.currentComposer), 0)
        }
    }

    /** BasicText(text, modifier, style, overflow (1 clip, 2 ellipsis, 3 visible), softWrap, maxLines, minLines). */
    @JvmStatic fun a(
        text: String, modifier: androidx.compose.ui.Modifier, style: androidx.compose.ui.text.TextStyle, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, composer: q0.r, changed: Int, defaults: Int
    ) = composer.c {
        val textOverflow = when (overflow) {
            2 -> androidx.compose.ui.text.style.TextOverflow.Ellipsis
            3 -> androidx.compose.ui.text.style.TextOverflow.Visible
            else -> androidx.compose.ui.text.style.TextOverflow.Clip
        }
        androidx.compose.foundation.text.BasicText(text, modifier, style, null, textOverflow, softWrap, maxLines, minLines)
    }
}

/** Kind 3: the context menu's content: the items the builder adds to a kept x.e_2, shown for state b. */
class j1_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as q0.r
        var scope = composer.M()
        if (scope === androidx.compose.runtime.Composer.Empty) {
            scope = x.e_2()
            composer.h0(scope)
        }
        scope as x.e_2
        scope.a.clear()
        (a as Function1<Any?, Any?>).invoke(scope)
        scope.a(b as x.a_2, composer, 0)
        return Unit
    }
}
