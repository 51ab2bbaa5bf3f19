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

object k_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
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
    @JvmStatic fun a(): Modifier = with(RowScopeInstance) { Modifier.weight(1f) }
}

object a_2 {
    /** The label "prefix value suffix". */
    @JvmStatic fun j(value: Int, prefix: String, suffix: String): String = "$prefix$value $suffix"
}

/** Kind 13: a press effect; on dispose a pending press (a) is cancelled on the source (b) and cleared. */
class a1_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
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
