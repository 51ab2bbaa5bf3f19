// Stands in for Compose UI's focus internals (androidx.compose.ui.focus): the focus target node,
// handing on to a real FocusRequester.
package h1

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

/** FocusTargetNode: M0 requests focus moving in Compose's direction code (1 Next .. 8 Exit). */
open class t_2(@JvmField val requester: FocusRequester) {
    open fun M0(direction: Int): Boolean = requester.requestFocus(
        when (direction) {
            1 -> FocusDirection.Next
            2 -> FocusDirection.Previous
            3 -> FocusDirection.Left
            4 -> FocusDirection.Right
            5 -> FocusDirection.Up
            6 -> FocusDirection.Down
            8 -> FocusDirection.Exit
            else -> FocusDirection.Enter
        }
    )
}
