package callbacks

import androidx.compose.runtime.MutableFloatState
import app.viewmodel.ChildSafetyViewModel

/** Kind 12 sets the zone radius; kind 15 (and any other) toggles SafeSearch on the view model. */
class ValueChangeLambda(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            12 -> (target as MutableFloatState).floatValue = value as Float
            else -> (target as ChildSafetyViewModel).toggleSafeSearch(value as Boolean)
        }
    }
}
