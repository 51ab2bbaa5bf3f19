// Stands in for Compose foundation's context menu (androidx.compose.foundation.contextmenu): a_2 its
// state, e_2 the scope collecting items (a; addItem adds the text menu's) and showing them
// (a(state, composer, changed)).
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

/** A menu item: its label, whether it can be clicked, and its action. */
class Item(@JvmField val label: String, @JvmField val enabled: Boolean = true, @JvmField val onClick: () -> Unit)

class e_2 {
    @JvmField val a: MutableList<Item> = mutableListOf()

    /** Shows the items while the menu is open; a click on an enabled item runs it and closes the menu. */
    fun a(state: a_2, composer: q0.r, changed: Int) = composer.c {
        if (state.open) Column {
            for (item in a) Text(item.label, Modifier.clickable(item.enabled) { item.onClick(); state.open = false })
        }
    }

    companion object {
        /** A text menu item (foundation's TextItem): the label's Android string, enabled or not. */
        @JvmStatic fun addItem(builder: e_2, label: textfield.MenuLabel, enabled: Boolean, onClick: () -> Unit) {
            builder.a.add(Item(android.content.res.Resources.getSystem().getString(label.resId), enabled, onClick))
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
