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

    @JvmStatic fun a(modifier: Modifier, composer: q0.r, changed: Int) = composer.c { Box(modifier) }
}

/** Spacer(modifier). */
object d_2 {
    @JvmStatic fun a(modifier: Modifier, composer: q0.r) = composer.c { Spacer(modifier) }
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

/** ColumnScopeInstance. */
object w_2 {
    @JvmField val a: Any = Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null)
}
