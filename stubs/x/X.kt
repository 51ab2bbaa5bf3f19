// Stands in for Compose foundation's context menu (androidx.compose.foundation.contextmenu): a_2 its
// state, e_2 the scope collecting items (a) and showing them (a(state, composer, changed)).
package x

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/** Whether the menu is open. */
class a_2(open: Boolean = false) {
    var open by mutableStateOf(open)
}

/** A menu item: its label and action. */
class Item(@JvmField val label: String, @JvmField val onClick: () -> Unit)

class e_2 {
    @JvmField val a: MutableList<Item> = mutableListOf()

    /** Shows the items while the menu is open; a click runs the item and closes it. */
    fun a(state: a_2, composer: q0.r, changed: Int) = composer.c {
        if (state.open) Column {
            for (item in a) Text(item.label, Modifier.clickable { item.onClick(); state.open = false })
        }
    }
}

/** An unidentified list value (l0.a_2.d's first argument). */
class j_2

object l_2 {
    /** The menu's popup: content shown in a column while the state is open; a dismiss closes it. */
    @JvmStatic fun a(state: a_2?, content: y0.d_2?, composer: q0.r, changed: Int) = composer.c {
        if (state != null && state.open) androidx.compose.ui.window.Popup(onDismissRequest = { state.open = false }) {
            Column { content?.invoke(q0.r(androidx.compose.runtime.currentComposer), 0) }
        }
    }

    /** An unidentified selection composable of a3.e0_2 and a placement: emits no UI. */
    @JvmStatic fun c(selection: a3.e0_2, placement: Function0<*>, attr: Any?, composer: q0.r, changed: Int) {}
}
