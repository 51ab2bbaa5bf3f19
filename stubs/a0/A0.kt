// Stands in for foundation-layout's internals under decompiled names: arrangements (k_2), the row,
// column and box measure policies (q0_2, t_2, p_2), Spacer (d_2), the row weight (t0_2) and a
// string helper (a_2.j).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package a0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.dp

object k_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
}

/** Row measure policy. */
object q0_2 {
    @JvmStatic fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: q0.r, changed: Int): MeasurePolicy =
        RowMeasurePolicy(arrangement, alignment)
}

/** Column measure policy. */
object t_2 {
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: q0.r, changed: Int): MeasurePolicy =
        ColumnMeasurePolicy(arrangement, alignment)
}

/** Box: its measure policy and the empty Box(modifier). */
object p_2 {
    @JvmStatic fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    @JvmStatic fun a(modifier: Modifier, composer: q0.r, changed: Int) = n0.compose(composer) { Box(modifier) }
}

/** Spacer(modifier). */
object d_2 {
    @JvmStatic fun a(modifier: Modifier, composer: q0.r) = n0.compose(composer) { Spacer(modifier) }
}

/** Modifier.weight(1f) of a row's child. */
object t0_2 {
    /** RowScopeInstance. */
    @JvmField val a: Any = Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null)
    @JvmStatic fun a(): Modifier = with(RowScopeInstance) { Modifier.weight(1f) }
}

object a_2 {
    /** The label "prefix value suffix". */
    @JvmStatic fun j(value: Int, prefix: String, suffix: String): String = "$prefix$value $suffix"
}

/** Kind 13: a press effect; on dispose a pending press (a) is cancelled on the source (b) and cleared. */
class a1_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : (Any?) -> Any? {
    /** Kind 22: the outlined text field's container drawn with a gap for the label (a: its size getter, b: the padding). */
    private fun outlineCutout(scope: androidx.compose.ui.graphics.drawscope.ContentDrawScope) = with(scope) {
        val label = (a as Function0<*>).invoke() as? androidx.compose.ui.geometry.Size
        if (label == null || label.width <= 0f) return drawContent()
        val inner = 4.dp.toPx()
        val padding = (b as androidx.compose.foundation.layout.PaddingValues).calculateLeftPadding(layoutDirection).toPx()
        val start = (padding - inner).coerceAtLeast(0f)
        val end = (start + label.width + 2 * inner).coerceAtMost(size.width)
        val (left, right) = if (layoutDirection == androidx.compose.ui.unit.LayoutDirection.Rtl) size.width - end to size.width - start else start to end
        clipRect(left, -label.height / 2, right, label.height / 2, androidx.compose.ui.graphics.ClipOp.Difference) { this@with.drawContent() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        if (kind == 22) return outlineCutout(p1 as androidx.compose.ui.graphics.drawscope.ContentDrawScope)
        val pressed = a as androidx.compose.runtime.MutableState<androidx.compose.foundation.interaction.PressInteraction.Press?>
        val source = b as androidx.compose.foundation.interaction.MutableInteractionSource
        return (p1 as androidx.compose.runtime.DisposableEffectScope).onDispose {
            pressed.value?.let {
                source.tryEmit(androidx.compose.foundation.interaction.PressInteraction.Cancel(it))
                pressed.value = null
            }
        }
    }
}

/** ColumnScopeInstance. */
object w_2 {
    @JvmField val a: Any = Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null)
}
