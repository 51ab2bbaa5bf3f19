// Stands in for material3's Switch under its decompiled name a_2.a, handing on to the real Switch.
package androidx.compose.material3

import androidx.compose.ui.Modifier

object a_2 {
    /** Switch(checked, onCheckedChange, modifier, enabled, colors); the enabled slot is a placeholder. */
    @JvmStatic fun a(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean,
        colors: SwitchColors, composer: q0.r, changed: Int
    ) = composer.c {
        Switch(checked, onCheckedChange, modifier ?: Modifier, colors = colors)
    }
}
