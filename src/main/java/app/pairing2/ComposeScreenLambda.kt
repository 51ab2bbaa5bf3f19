package app.pairing2

import androidx.compose.ui.platform.ClipboardManager
import android.graphics.Bitmap
import androidx.compose.ui.Modifier
import app.family.ui.ActionTask
import kotlinx.coroutines.CoroutineScope
import g5.g2_2
import j1.Color2
import androidx.compose.material3.SnackbarHostState
import n0.c4_2
import n0.j2_2
import n0.k4_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.runtime.Composer

/**
 * Holds three composable bodies: kind 0 is the menu items, kind 1 the action button with its
 * dropdown, kind 2 the QR pairing column. The constructor chosen fixes kind and how stateOrManager
 * and stateOrBitmap are cast later.
 */
class ComposeScreenLambda : Function3<Any?, Any?, Any?, Any?> {
    val kind: Int
    val stateOrManager: Any
    val scope: CoroutineScope
    val stateOrBitmap: Any
    val snackbarHostState: SnackbarHostState

    constructor(manager: ClipboardManager, scope: CoroutineScope, bitmap: Bitmap, snackbarHostState: SnackbarHostState) {
        kind = 2
        stateOrManager = manager
        this.scope = scope
        stateOrBitmap = bitmap
        this.snackbarHostState = snackbarHostState
    }

    /**
     * Differs from the next constructor only in parameter order. Scope first gives kind 0, menu
     * state first gives kind 1.
     */
    constructor(scope: CoroutineScope, menuState: MutableState<Any>, snackbarHostState: SnackbarHostState, otherState: MutableState<Any>) {
        kind = 0
        this.scope = scope
        stateOrManager = menuState
        this.snackbarHostState = snackbarHostState
        stateOrBitmap = otherState
    }

    constructor(menuState: MutableState<Any>, scope: CoroutineScope, snackbarHostState: SnackbarHostState, otherState: MutableState<Any>) {
        kind = 1
        stateOrManager = menuState
        this.scope = scope
        this.snackbarHostState = snackbarHostState
        stateOrBitmap = otherState
    }

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o2 as q0.r
                val changed = (o3 as Number).toInt()
                val menuState = stateOrManager as MutableState<Any>
                // skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    val firstItemContent = ScreenComposables.firstMenuItemContent
                    // Each X call is paired with q(false) after its action is resolved. The two
                    // menu items use distinct keys.
                    composer.X(2024417350)
                    val scopeChanged = composer.h(scope)
                    val otherState = stateOrBitmap as MutableState<Any>
                    var firstAction = composer.M()
                    val empty = Composer.Empty
                    // The click action is stored in the composer slot. It is rebuilt only when
                    // scope changed or the slot is still empty, so recomposition keeps the same
                    // callback.
                    if (scopeChanged || firstAction === empty) {
                        firstAction = MenuItemClickAction(menuState, scope, snackbarHostState, otherState)
                        composer.h0(firstAction)
                    }
                    val onFirstClick = firstAction as () -> Unit
                    composer.q(false)
                    n0.d_2.b(firstItemContent, onFirstClick, null, false, null, null, composer, 6)
                    val secondItemContent = ScreenComposables.secondMenuItemContent
                    composer.X(2024427955)
                    val scopeChangedAgain = composer.h(scope)
                    var secondAction = composer.M()
                    // The second item reuses the same empty marker but checks scope again for its
                    // own slot.
                    if (scopeChangedAgain || secondAction === empty) {
                        secondAction = ActionTask(scope, menuState, snackbarHostState, 2)
                        composer.h0(secondAction)
                    }
                    val onSecondClick = secondAction as () -> Unit
                    composer.q(false)
                    n0.d_2.b(secondItemContent, onSecondClick, null, false, null, null, composer, 6)
                }
            }
            1 -> {
                val composer = o2 as q0.r
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    val menuState = stateOrManager as MutableState<Any>
                    val otherState = stateOrBitmap as MutableState<Any>
                    val measurePolicy = a0.p_2.e(c1.c_2.a, false)
                    val compositeKeyHash = q0.z_2.o(composer)
                    val localMap = composer.l()
                    val modifier = c1.a_2.c(c1.o_2.a, composer)
                    val nodeFactory = z1.i.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    q0.z_2.x(measurePolicy, composer, z1.i.e)
                    q0.z_2.x(localMap, composer, z1.i.d)
                    val setKeyHash = z1.i.f
                    // The key hash is written when composer.S is set or the stored value no longer
                    // matches.
                    if (composer.S || composer.M() != compositeKeyHash) {
                        g2_2.j(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    q0.z_2.x(modifier, composer, z1.i.c)
                    composer.X(-616680528)
                    var openAction = composer.M()
                    val empty = Composer.Empty
                    // These actions take no changing inputs, so they are created once and never
                    // rebuilt.
                    if (openAction === empty) {
                        openAction = StateActionLambda(menuState, 7)
                        composer.h0(openAction)
                    }
                    val onOpen = openAction as () -> Unit
                    composer.q(false)
                    j2_2.e(onOpen, null, false, null, LambdaHolderC.secondLambda, composer, 196614, 30)
                    // menuState must hold a Boolean here, or the cast throws.
                    val expanded = menuState.value as Boolean
                    composer.X(-616670831)
                    var dismissAction = composer.M()
                    if (dismissAction === empty) {
                        dismissAction = StateActionLambda(menuState, 8)
                        composer.h0(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composer.q(false)
                    // The dropdown body is a nested instance built with the kind 0 constructor. It
                    // shares menuState, otherState, scope and snackbarHostState with this one.
                    n0.d_2.a(expanded, onDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                            y0.i.d(1855194774, ComposeScreenLambda(scope, menuState, snackbarHostState, otherState), composer),
                            composer, 48)
                    // q(true) comes after the a0 call that began this node.
                    composer.q(true)
                }
            }
            else -> {
                val composer = o2 as q0.r
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    val padding = 16f
                    val baseModifier = c1.o_2.a
                    val paddedModifier = androidx.compose.foundation.layout.b_2.e(baseModifier, padding)
                    val horizontalAlignment = c1.c_2.q
                    val manager = stateOrManager as ClipboardManager
                    val bitmap = stateOrBitmap as Bitmap
                    val columnPolicy = a0.t_2.a(a0.k_2.c, horizontalAlignment, composer, 48)
                    val columnKeyHash = q0.z_2.o(composer)
                    val columnLocalMap = composer.l()
                    val columnModifier = c1.a_2.c(paddedModifier, composer)
                    val nodeFactory = z1.i.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = z1.i.e
                    q0.z_2.x(columnPolicy, composer, setMeasurePolicy)
                    val setLocalMap = z1.i.d
                    q0.z_2.x(columnLocalMap, composer, setLocalMap)
                    val setKeyHash = z1.i.f
                    if (composer.S || composer.M() != columnKeyHash) {
                        g2_2.j(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = z1.i.c
                    q0.z_2.x(columnModifier, composer, setModifier)
                    val textColor = Color2.d
                    val fontSize = l0.a_2.A(13)
                    k4_2.b("Please use your child's device to scan the QR code or access the link below in a browser to download and install the child's app.",
                            androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f), textColor, fontSize, null, 0L, androidx.compose.ui.text.style.TextAlign.Start, 0L,
                            0, false, 0, 0, null, composer, 3510, 0, 130544)
                    // The same 24 spacing is reused for both spacers and passed to f0.e_2.a for
                    // the button.
                    val spacing = 24f
                    a0.d_2.a(androidx.compose.foundation.layout.c_2.d(baseModifier, spacing), composer)
                    val imageBoxModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.i(baseModifier, 160f),
                            Color2.f, j1.g0_2.a)
                    val boxPolicy = a0.p_2.e(c1.c_2.a, false)
                    val boxKeyHash = q0.z_2.o(composer)
                    val boxLocalMap = composer.l()
                    val boxModifier = c1.a_2.c(imageBoxModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    q0.z_2.x(boxPolicy, composer, setMeasurePolicy)
                    q0.z_2.x(boxLocalMap, composer, setLocalMap)
                    if (composer.S || composer.M() != boxKeyHash) {
                        g2_2.j(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    q0.z_2.x(boxModifier, composer, setModifier)
                    val image = bitmap.asImageBitmap()
                    val fillModifier: Modifier = androidx.compose.foundation.layout.c_2.b
                    val center = c1.c_2.e
                    // The painter is rebuilt when the image changes or the slot is empty.
                    val imageChanged = composer.f(image)
                    var painter = composer.M()
                    val empty = Composer.Empty
                    if (imageChanged || painter === empty) {
                        // width in the high 32 bits, height in the low 32 bits
                        val imageSize = (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xffffffffL)
                        val bitmapPainter = n1.a_2(image, imageSize)
                        bitmapPainter.g = 1
                        composer.h0(bitmapPainter)
                        painter = bitmapPainter
                    }
                    l3.t_2.f(painter as n1.a_2, fillModifier, center, androidx.compose.ui.layout.ContentScale.Fit, composer, 432)
                    // Closes the image box before the second spacer, so the spacer and button sit
                    // in the column, not the box.
                    composer.q(true)
                    a0.d_2.a(androidx.compose.foundation.layout.c_2.d(baseModifier, spacing), composer)
                    composer.X(2024528078)
                    // Uses or, not ||, so both h calls always run. Short-circuiting would skip the
                    // scope check whenever manager changed.
                    val inputsChanged = composer.h(manager) or composer.h(scope)
                    var buttonAction = composer.M()
                    if (inputsChanged || buttonAction === empty) {
                        buttonAction = ActionTask(manager, scope, snackbarHostState, 3)
                        composer.h0(buttonAction)
                    }
                    val onButtonClick = buttonAction as () -> Unit
                    composer.q(false)
                    c4_2.b(onButtonClick,
                            a.a_2.v(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(baseModifier,
                                    1.0f), 48f), f0.e_2.a(spacing)), false, null, j1.g0_2.d(4294045951L), 0L, 0.0f, 0.0f, null,
                            null, ScreenComposables.cardButtonContent, composer, 24576, 1004)
                    // Closes the column opened with columnPolicy.
                    composer.q(true)
                }
            }
        }
        return Unit
    }
}
