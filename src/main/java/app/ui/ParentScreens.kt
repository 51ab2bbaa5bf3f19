package app.ui

import androidx.compose.runtime.Composable

/**
 * The signed-in parent's screens. Empty until app.pairing2.ParentScreens (the parent screens'
 * issue) is staged: then this calls it, or MainActivity imports it and this file goes.
 */
@Composable
fun ParentScreens() {
}
