package app.pairing2

import kotlinx.coroutines.launch

/** Contents of the pairing screen's menu items and link button. */
object ScreenComposables {
    @JvmField val firstMenuItemContent = y0.d_2(-1402219104, ScreenContentLambda.pairWithCodeItem, false)
    @JvmField val secondMenuItemContent = y0.d_2(1169623423, ScreenContentLambda.troubleshootItem, false)
    @JvmField val cardButtonContent = y0.d_2(-2048511651, ScreenContentLambda.copyLinkButton, false)
}

/** The permission request button's label ("ALLOW"). */
object PermissionButtonContent {
    @JvmField val content = y0.d_2(-1817327441, OnboardingButtons.ALLOW_BUTTON, false)
}

/** Opens (kind 7) or closes (kind 8) the pairing menu. */
class StateActionLambda(val menuState: androidx.compose.runtime.MutableState<Any>, val kind: Int) : () -> Unit {
    override fun invoke() {
        menuState.value = kind == 7
    }
}

/**
 * The "pair with code" menu item: closes the menu, asks for a pairing code to be shown and tells
 * the parent that the app listens for the child.
 */
class MenuItemClickAction(
    val menuState: androidx.compose.runtime.MutableState<Any>,
    val scope: kotlinx.coroutines.CoroutineScope,
    val snackbarHostState: androidx.compose.material3.SnackbarHostState,
    val showCodeState: androidx.compose.runtime.MutableState<Any>
) : () -> Unit {
    override fun invoke() {
        menuState.value = false
        showCodeState.value = true
        scope.launch(block = ShowMessageCoroutine(snackbarHostState, 2))
    }
}
