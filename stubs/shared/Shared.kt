// Stands in for a shared holder of a value (a selection manager, a draw context).
package shared

import platform.SelectionAdjustment
import selection.SelectionManager
import selection.TextValue

class SharedHolder(@JvmField var value: Any?) {
    /** Updates the selection of the SelectionManager held. */
    fun updateSelection(textValue: TextValue, position: Long, isStartOfSelection: Boolean, adjustment: SelectionAdjustment) {
        (value as SelectionManager).updateSelection(textValue, position, isStartOfSelection, adjustment)
    }
}
