package app.ui

import androidx.compose.runtime.Composable

/** The signed-in parent's screens (filled by the parent screens' issue). */
@Composable
fun ParentScreens() {
}
