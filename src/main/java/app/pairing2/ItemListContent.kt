/*
 * Renders the lazy list row for the element at the index it is called with: the element's name on
 * the left and a switch on the right, spread across the full width. The switch state is remembered
 * per name and starts off. A toggle writes that state at once, then launches a BlockListSyncJob in
 * the view model's scope with the new value and the name. The row therefore flips before the job
 * runs.
 */
package app.pairing2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.blocklist.BlockListSyncJob
import app.ui.MainActivity
import app.viewmodel.ChildSafetyViewModel
import app.viewmodel.FilterCategory
import kotlinx.coroutines.launch

/**
 * A lazy list item (item scope, index, composer, flags) for the element at index. Kind 1: a blocked
 * category row of safe browsing, whose switch adds or removes the category in safe_browser.
 */
class ItemListContent(val items: List<*>, val owner: Any?, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // The index arrives untyped and is cast to Number, so a non-numeric index or one outside
        // items throws here.
        val item = items[(index as Number).toInt()]
        val viewModel = owner as ChildSafetyViewModel
        // A FilterCategory shows its name; any other element falls back to its toString, and a
        // null element becomes "null".
        val name = (item as? FilterCategory)?.name ?: item.toString()
        (composer as q0.r).c {
            // Keyed by name: if a different element comes to this position, the remembered flag
            // starts again at false.
            var blocked by remember(name) { mutableStateOf(false) }
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(name, color = Color.White, fontSize = 16.sp)
                // onCheckedChange writes the local flag before launching the job.
                Switch(
                    checked = blocked,
                    onCheckedChange = { checked ->
                        blocked = checked
                        viewModel.viewModelScope.launch { BlockListSyncJob(viewModel, checked, name, 3)(this) }
                    },
                    colors = SwitchDefaults.colors(checkedThumbColor = MainActivity.ACCENT)
                )
            }
        }
        // Unit is the Function4 result.
        return Unit
    }
}
