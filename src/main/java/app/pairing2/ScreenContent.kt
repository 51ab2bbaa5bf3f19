/*
 * Builds screen sections as a two-argument function: invoke reads kind, casts the receiver to q0.r
 * (held as composer) and arg2 to a Number of change flags, then runs one branch. Every branch
 * first tests those flags together with composer.B() and calls composer.S() in place of emitting
 * anything when the test passes. Otherwise it casts state and data to its own types and emits
 * nested layout nodes through one repeated sequence: compute a policy, key hash, locals and
 * content, call a0(), then write each value through q0.z_2.x. Callbacks passed on to child calls
 * are kept in composer slots and rebuilt only under the conditions each branch checks.
 */
package app.pairing2

import callbacks.CallbackAdapter
import callbacks.ValueChangeLambda
import g5.g2_2
import handlers.SwitchLambda
import app.viewmodel.ChildSafetyViewModel
import model.MonitoredApp
import model.PermissionItem
import model.SettingItem
import n0.a3_2
import n0.i3_2
import n0.j2_2
import n0.k1_2
import n0.k4_2
import n0.r1_2
import n0.u2_2
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.ColorScheme

/**
 * Renders one of six screen sections chosen by kind. The expected types of state and data change
 * with kind, as cast at the top of each branch. Any kind other than 0 to 4 takes the SafeSearch
 * branch, which expects a ChildSafetyViewModel and a State holding a Boolean.
 */
class ScreenContent(
    val kind: Int,
    val state: Any?,
    val data: Any?
) : Function2<Any?, Any?, Any> {

    /**
     * Entry point for every kind. All six branches cast receiver to q0.r and arg2 to Number, so
     * any other receiver type, or a non-numeric arg2, throws ClassCastException before anything is
     * emitted. Casts of state and data to function types check only the arity at runtime, and
     * MutableState casts are erased, so a wrong element or parameter type surfaces later, when the
     * value is read or the callback runs. Kind 4 and the else branch read fields from their state
     * casts, so those casts fail at once on a wrong type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, arg2: Any?): Any {
        // Compared against values read with composer.M(); a match means the slot has nothing
        // stored yet, which is what triggers building and storing a new callback.
        val empty = Composer.Empty
        // Base value for every modifier chain in all branches; each padding, size or spacer call
        // starts from it rather than from a previous chain.
        val modifier = c1.o_2.a
        // Dispatch is only on the constructor value kind; state and data mean different things in
        // each branch, so a caller must pair kind with matching objects.
        when (kind) {
            0 -> {
                val composer = receiver as q0.r
                // Only the low two bits are tested. For example changed = 6 gives 6 and 3 = 2, so
                // the branch skips if composer.B() is also true; changed = 7 gives 3, so it always
                // emits.
                val changed = (arg2 as Number).toInt()

                // Skip when the group can be reused unchanged.
                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val spacing = 16f
                    val rowModifier = androidx.compose.foundation.layout.b_2.e(modifier, spacing)
                    val alignment = c1.c_2.n
                    val arrangement = a0.k_2.g
                    // State is the SettingItem whose title, subtitle and enabled flag are shown;
                    // data is the callback that receives the new Boolean.
                    val item = state as SettingItem
                    val onCheckedChange = data as (Boolean) -> Unit
                    // Policy for the outer row, built from arrangement a0.k_2.g and alignment
                    // c1.c_2.n; the same pair is reused for the outer rows of kinds 4 and else.
                    val rowPolicy = a0.q0_2.a(arrangement, alignment, composer, 54)
                    // The key hash, locals and content are all read before a0() opens the node,
                    // because they are written into it right after.
                    val keyHash = q0.z_2.o(composer)
                    val locals = composer.l()
                    val rowContent = c1.a_2.c(rowModifier, composer)
                    val nodeFactory = z1.i.b
                    // Node-opening sequence repeated throughout the file: a0(), then
                    // k(nodeFactory) when composer.S is true, otherwise k0(). Each a0() here is
                    // later matched by one composer.q(true); in this branch the three opened nodes
                    // are closed at the three q(true) calls near the end.
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = z1.i.e
                    q0.z_2.x(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = z1.i.d
                    q0.z_2.x(locals, composer, setLocals)
                    val setKeyHash = z1.i.f
                    // The key hash is written when composer.S is true, or when the value read by
                    // M() differs from the freshly computed hash; otherwise the stored one is left
                    // alone.
                    if (composer.S || composer.M() != keyHash) {
                        g2_2.j(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = z1.i.c
                    q0.z_2.x(rowContent, composer, setModifier)
                    // Inner row grouping the 40f icon box, a spacer and the text column, using
                    // arrangement a0.k_2.a with the same alignment and flag 48 in place of 54.
                    val innerPolicy = a0.q0_2.a(a0.k_2.a, alignment, composer, 48)
                    val innerKeyHash = q0.z_2.o(composer)
                    val innerLocals = composer.l()
                    val innerContent = c1.a_2.c(modifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    q0.z_2.x(innerPolicy, composer, setMeasurePolicy)
                    q0.z_2.x(innerLocals, composer, setLocals)
                    if (composer.S || composer.M() != innerKeyHash) {
                        g2_2.j(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    q0.z_2.x(innerContent, composer, setModifier)
                    // The box is 40f square on the base modifier and filled with darkGray using a
                    // shape from f0.e_2.a(8f); it holds no child content.
                    val iconBoxModifier = androidx.compose.foundation.layout.c_2.i(modifier, 40f)
                    val darkGray = j1.q.c
                    a0.p_2.a(androidx.compose.foundation.a_2.b(iconBoxModifier, darkGray, f0.e_2.a(8f)), composer, 0)
                    // Horizontal gap of spacing (16f) between the icon box and the text column.
                    a0.d_2.a(androidx.compose.foundation.layout.c_2.l(modifier, spacing), composer)
                    // Column holding title and subtitle, opened through the same node sequence as
                    // the rows above.
                    val columnPolicy = a0.t_2.a(a0.k_2.c, c1.c_2.p, composer, 0)
                    val columnKeyHash = q0.z_2.o(composer)
                    val columnLocals = composer.l()
                    val columnContent = c1.a_2.c(modifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    q0.z_2.x(columnPolicy, composer, setMeasurePolicy)
                    q0.z_2.x(columnLocals, composer, setLocals)
                    if (composer.S || composer.M() != columnKeyHash) {
                        g2_2.j(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    q0.z_2.x(columnContent, composer, setModifier)
                    // The title gets size 16 and FontWeight.Bold; the subtitle below gets gray at
                    // size 12 with no weight.
                    k4_2.b(item.title, null, j1.q.f, l0.a_2.A(16), FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        200064, 0, 131026)
                    val subtitle = item.subtitle
                    val gray = j1.q.d
                    k4_2.b(subtitle, null, gray, l0.a_2.A(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                        131058)
                    // These two calls close the column and then the inner row, in reverse order of
                    // opening; the outer row stays open until the final q(true) of this branch.
                    composer.q(true)
                    composer.q(true)
                    // The X call and the q(false) after the callback lookup bracket the
                    // remembered-callback slot; keys differ per site so each slot stays distinct.
                    composer.X(-594369488)
                    val callbackChanged = composer.f(onCheckedChange)
                    var remembered = composer.M()
                    // The adapter is rebuilt when composer.f reports onCheckedChange as changed or
                    // when the slot is still empty, so a new callback from the caller replaces the
                    // stored adapter on the next pass.
                    if (callbackChanged || remembered == empty) {
                        remembered = CallbackAdapter(onCheckedChange, 1)
                        composer.h0(remembered)
                    }
                    val switchCallback = remembered as (Boolean) -> Unit
                    composer.q(false)
                    // item.enabled drives the checked value and switchCallback receives changes;
                    // j2_2.j builds the colors from the accent, the accent passed with 0.5f to
                    // j1.q.b, gray and darkGray.
                    androidx.compose.material3.a_2.a(item.enabled, switchCallback, null, false,
                        j2_2.j(j1.g0_2.d(4279094514L), j1.q.b(0.5f, j1.g0_2.d(4279094514L)), gray, darkGray, composer, 65484),
                        composer, 0)
                    composer.q(true)
                }
            }
            1 -> {
                val composer = receiver as q0.r
                val changed = (arg2 as Number).toInt()

                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val columnModifier = androidx.compose.foundation.layout.b_2.e(modifier, 24f)
                    // Both fields are read as Strings below and handed setter lambdas, so each
                    // MutableState must hold a String; any other value throws ClassCastException
                    // at the value read.
                    val firstField = state as androidx.compose.runtime.MutableState<Any>
                    val secondField = data as androidx.compose.runtime.MutableState<Any>
                    // One column with 24f padding holds both fields and the spacer between them.
                    val columnPolicy = a0.t_2.a(a0.k_2.c, c1.c_2.p, composer, 0)
                    val keyHash = q0.z_2.o(composer)
                    val locals = composer.l()
                    val columnContent = c1.a_2.c(columnModifier, composer)
                    val nodeFactory = z1.i.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    q0.z_2.x(columnPolicy, composer, z1.i.e)
                    q0.z_2.x(locals, composer, z1.i.d)
                    val setKeyHash = z1.i.f
                    if (composer.S || composer.M() != keyHash) {
                        g2_2.j(keyHash, composer, keyHash, setKeyHash)
                    }
                    q0.z_2.x(columnContent, composer, z1.i.c)
                    // Reads the current value on each pass; a non-String value throws
                    // ClassCastException here.
                    val firstValue = firstField.value as String
                    val firstModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val accent = j1.g0_2.d(4279094514L)
                    val darkGray = j1.q.c
                    val white = j1.q.f
                    val firstColors = k1_2.c(white, white, 0L, 0L, 0L, accent, darkGray, composer, 2147477500)
                    composer.X(-657399353)
                    var firstRemembered = composer.M()
                    // Unlike kind 0, the setter lambda is stored only when the slot is empty and
                    // is not rebuilt if a different firstField arrives later; the stored
                    // StateSetterLambda keeps the first field it was given.
                    if (firstRemembered == empty) {
                        firstRemembered = StateSetterLambda(firstField, 2)
                        composer.h0(firstRemembered)
                    }
                    val onFirstChange = firstRemembered as (String) -> Unit
                    composer.q(false)
                    // Width comes from firstModifier (fraction 1.0f), the label from
                    // LambdaHolderD.firstLambda, and the colors from firstColors built above.
                    r1_2.a(firstValue, onFirstChange, firstModifier, false, null, LambdaHolderD.firstLambda, null, null, null, null,
                        null, null, false, 0, 0, null, null, firstColors, composer, 1573296, 0, 0, 4194232)
                    // 16f gap between the two fields.
                    a0.d_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 16f), composer)
                    val secondValue = secondField.value as String
                    val secondModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val secondColors = k1_2.c(white, white, 0L, 0L, 0L, j1.g0_2.d(4279094514L), darkGray, composer, 2147477500)
                    // Only the second field receives these keyboard options; the first passes null
                    // in that slot.
                    val keyboardOptions = g0.r0_2(3, 123)
                    composer.X(-657375622)
                    var secondRemembered = composer.M()
                    // Same store-once rule as the first field, with StateSetterLambda built from
                    // secondField and 2 in place of 3.
                    if (secondRemembered == empty) {
                        secondRemembered = StateSetterLambda(secondField, 3)
                        composer.h0(secondRemembered)
                    }
                    val onSecondChange = secondRemembered as (String) -> Unit
                    composer.q(false)
                    r1_2.a(secondValue, onSecondChange, secondModifier, false, null, LambdaHolderD.secondLambda, null, null, null,
                        null, keyboardOptions, null, false, 0, 0, null, null, secondColors, composer, 1573296, 196608, 0,
                        4161464)
                    composer.q(true)
                }
            }
            2 -> {
                val composer = receiver as q0.r
                val changed = (arg2 as Number).toInt()

                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val spacing = 16f
                    val columnModifier = androidx.compose.foundation.layout.b_2.e(modifier, spacing)
                    // State is the click handler for the bottom button; data is the float state
                    // that the caption, the slider value and the change callback all share.
                    val onSave = state as () -> Unit
                    val radius = data as androidx.compose.runtime.MutableFloatState
                    val columnPolicy = a0.t_2.a(a0.k_2.c, c1.c_2.p, composer, 0)
                    val keyHash = q0.z_2.o(composer)
                    val locals = composer.l()
                    val columnContent = c1.a_2.c(columnModifier, composer)
                    val nodeFactory = z1.i.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = z1.i.e
                    q0.z_2.x(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = z1.i.d
                    q0.z_2.x(locals, composer, setLocals)
                    val setKeyHash = z1.i.f
                    if (composer.S || composer.M() != keyHash) {
                        g2_2.j(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = z1.i.c
                    q0.z_2.x(columnContent, composer, setModifier)
                    // The caption uses the value truncated to Int before formatting, so 250.9f is
                    // passed as 250 and the fraction never shows, while the slider below gets the
                    // untruncated radiusValue.
                    k4_2.b(a0.a_2.j(radius.floatValue.toInt(), "RADIUS: ", "m"), null, j1.q.f, l0.a_2.A(14), null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 3456, 0, 131058)
                    val radiusValue = radius.floatValue
                    composer.X(-2101299472)
                    var radiusRemembered = composer.M()
                    // ValueChangeLambda is stored once with radius and 12; later passes reuse it
                    // even if a different MutableFloatState instance is passed in.
                    if (radiusRemembered == empty) {
                        radiusRemembered = ValueChangeLambda(radius, 12)
                        composer.h0(radiusRemembered)
                    }
                    val onRadiusChange = radiusRemembered as (Float) -> Unit
                    composer.q(false)
                    // Bounds passed to i3_2.b; the slider's values are limited to 50f through
                    // 1000f by this range.
                    val range = 50.0f..1000.0f
                    val thumbColor = j1.g0_2.d(4279094514L)
                    val activeTrackColor = j1.g0_2.d(4279094514L)
                    val inactiveTrackColor = j1.q.c
                    val tickColor = j1.q.j
                    val defaults = a3_2.d(composer.j(n0.z_2.a) as ColorScheme)
                    // 16L is the unspecified color; those fall back to the defaults.
                    val thumb = if (thumbColor != 16L) thumbColor else defaults.a
                    val activeTrack = if (activeTrackColor != 16L) activeTrackColor else defaults.b
                    // One test drives six slots: when tickColor is set, the active tick and all
                    // five slots after the inactive track take tickColor; only when it equals 16L
                    // do they fall back to defaults.c and defaults.e through defaults.j.
                    val tickSet = tickColor != 16L
                    val activeTick: Long
                    if (tickSet) {
                        activeTick = tickColor
                    } else {
                        activeTick = defaults.c
                    }
                    // inactiveTrackColor is checked on its own, independently of tickSet.
                    val inactiveTrack = if (inactiveTrackColor != 16L) inactiveTrackColor else defaults.d
                    val inactiveTick = if (tickSet) tickColor else defaults.e
                    val disabledThumb = if (tickSet) tickColor else defaults.f
                    val disabledActiveTrack = if (tickSet) tickColor else defaults.g
                    val disabledActiveTick = if (tickSet) tickColor else defaults.h
                    val disabledInactiveTrack = if (tickSet) tickColor else defaults.i
                    val disabledInactiveTick = if (tickSet) tickColor else defaults.j
                    // u2_2 receives the ten resolved colors in this fixed order, so reordering the
                    // locals above changes which slot each color fills.
                    i3_2.b(radiusValue, onRadiusChange, null, false, range,
                        u2_2(thumb, activeTrack, activeTick, inactiveTrack, inactiveTick, disabledThumb,
                            disabledActiveTrack, disabledActiveTick, disabledInactiveTrack, disabledInactiveTick),
                        null, composer, 48)
                    // 16f gap between the slider and the Enter Alert row.
                    a0.d_2.a(androidx.compose.foundation.layout.c_2.d(modifier, spacing), composer)
                    val enterRowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val arrangement = a0.k_2.g
                    val alignment = c1.c_2.m
                    // The Enter and Exit rows share arrangement a0.k_2.g, alignment c1.c_2.m and
                    // full width from fraction 1.0f, each opened and closed as its own node.
                    val enterPolicy = a0.q0_2.a(arrangement, alignment, composer, 6)
                    val enterKeyHash = q0.z_2.o(composer)
                    val enterLocals = composer.l()
                    val enterContent = c1.a_2.c(enterRowModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    q0.z_2.x(enterPolicy, composer, setMeasurePolicy)
                    q0.z_2.x(enterLocals, composer, setLocals)
                    if (composer.S || composer.M() != enterKeyHash) {
                        g2_2.j(enterKeyHash, composer, enterKeyHash, setKeyHash)
                    }
                    q0.z_2.x(enterContent, composer, setModifier)
                    val gray = j1.q.d
                    k4_2.b("Enter Alert", null, gray, l0.a_2.A(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        3462, 0, 131058)
                    composer.X(1622515458)
                    var enterRemembered = composer.M()
                    if (enterRemembered == empty) {
                        // SwitchLambda(15) is built once per slot and holds no reference to state
                        // or data from this branch.
                        enterRemembered = SwitchLambda(15)
                        composer.h0(enterRemembered)
                    }
                    val onEnterChange = enterRemembered as (Boolean) -> Unit
                    composer.q(false)
                    androidx.compose.material3.a_2.a(true, onEnterChange, null, false,
                        j2_2.j(j1.g0_2.d(4279094514L), 0L, 0L, 0L, composer, 65534), composer, 54)
                    // Closes the Enter Alert row before the Exit Alert row is opened.
                    composer.q(true)
                    val exitRowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val exitPolicy = a0.q0_2.a(arrangement, alignment, composer, 6)
                    val exitKeyHash = q0.z_2.o(composer)
                    val exitLocals = composer.l()
                    val exitContent = c1.a_2.c(exitRowModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    q0.z_2.x(exitPolicy, composer, setMeasurePolicy)
                    q0.z_2.x(exitLocals, composer, setLocals)
                    if (composer.S || composer.M() != exitKeyHash) {
                        g2_2.j(exitKeyHash, composer, exitKeyHash, setKeyHash)
                    }
                    q0.z_2.x(exitContent, composer, setModifier)
                    k4_2.b("Exit Alert", null, gray, l0.a_2.A(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462,
                        0, 131058)
                    // A key separate from the Enter row's, so each switch keeps its own remembered
                    // SwitchLambda.
                    composer.X(1622526306)
                    var exitRemembered = composer.M()
                    if (exitRemembered == empty) {
                        exitRemembered = SwitchLambda(15)
                        composer.h0(exitRemembered)
                    }
                    val onExitChange = exitRemembered as (Boolean) -> Unit
                    composer.q(false)
                    androidx.compose.material3.a_2.a(true, onExitChange, null, false,
                        j2_2.j(j1.g0_2.d(4279094514L), 0L, 0L, 0L, composer, 65534), composer, 54)
                    composer.q(true)
                    // 24f gap above the save button, larger than the 16f gaps used elsewhere in
                    // this branch.
                    a0.d_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 24f), composer)
                    // Full width from fraction 1.0f, then 56f applied to the result through c_2.d.
                    val buttonModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 56f)
                    val buttonColors = n0.m_2.a(j1.g0_2.d(4279094514L), 0L, composer, 14)
                    // onSave is passed through unchanged as the click handler. The button label
                    // comes from LambdaHolderF.thirdLambda.
                    j2_2.a(onSave, buttonModifier, false, f0.e_2.a(12f), buttonColors, null, null, null,
                        LambdaHolderF.thirdLambda, composer, 805306416, 484)
                    // Closes the outer column of this branch.
                    composer.q(true)
                }
            }
            3 -> {
                val composer = receiver as q0.r
                val changed = (arg2 as Number).toInt()

                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val spacing = 16f
                    val rowModifier = androidx.compose.foundation.layout.b_2.e(modifier, spacing)
                    val alignment = c1.c_2.n
                    // State supplies title, description and the granted flag; data is called
                    // through j2_2.h when the request control is shown.
                    val permission = state as PermissionItem
                    val onRequest = data as () -> Unit
                    val rowPolicy = a0.q0_2.a(a0.k_2.a, alignment, composer, 48)
                    val keyHash = q0.z_2.o(composer)
                    val locals = composer.l()
                    val rowContent = c1.a_2.c(rowModifier, composer)
                    val nodeFactory = z1.i.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = z1.i.e
                    q0.z_2.x(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = z1.i.d
                    q0.z_2.x(locals, composer, setLocals)
                    val setKeyHash = z1.i.f
                    if (composer.S || composer.M() != keyHash) {
                        g2_2.j(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = z1.i.c
                    q0.z_2.x(rowContent, composer, setModifier)
                    // A 40f square clipped with f0.e_2.a; the background fill is added to this
                    // chain below.
                    val clippedBox = a.a_2.v(androidx.compose.foundation.layout.c_2.i(modifier, 40f), f0.e_2.a)
                    val granted = permission.granted
                    val statusColor: Long
                    // granted selects the status color once; the same choice is made again inline
                    // for the icon tint below.
                    if (granted) {
                        statusColor = j1.g0_2.d(4278241363L)
                    } else {
                        statusColor = j1.q.g
                    }
                    // Background fill from statusColor passed with 0.1f to j1.q.b, and shape
                    // j1.g0_2.a.
                    val boxModifier = androidx.compose.foundation.a_2.b(clippedBox, j1.q.b(0.1f, statusColor), j1.g0_2.a)
                    // Box policy from alignment c1.c_2.e and false; the icon below is its only
                    // child.
                    val boxPolicy = a0.p_2.e(c1.c_2.e, false)
                    val boxKeyHash = q0.z_2.o(composer)
                    val boxLocals = composer.l()
                    val boxContent = c1.a_2.c(boxModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    q0.z_2.x(boxPolicy, composer, setMeasurePolicy)
                    q0.z_2.x(boxLocals, composer, setLocals)
                    if (composer.S || composer.M() != boxKeyHash) {
                        g2_2.j(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    q0.z_2.x(boxContent, composer, setModifier)
                    val icon: androidx.compose.ui.graphics.vector.ImageVector
                    // A granted permission shows the check icon built here; otherwise
                    // Icons.Filled.Close is used.
                    if (granted) {
                        // The check icon is built once and cached.
                        var cached = g5.c0_2.j
                        // g5.c0_2.j is a shared static slot, so once built, every later granted
                        // row reuses the same ImageVector and the path below is not rebuilt.
                        if (cached == null) {
                            val builder = o1.d_2("Filled.Check")
                            val fill = j1.m0_2(j1.q.b)
                            // Path commands in order: a move, three absolute lines, two relative
                            // lines and a close; the relative steps are offsets from the previous
                            // point.
                            val nodes = arrayListOf(
                                PathNode.MoveTo(9.0f, 16.17f),
                                PathNode.LineTo(4.83f, 12.0f),
                                PathNode.RelativeLineTo(-1.42f, 1.41f),
                                PathNode.LineTo(9.0f, 19.0f),
                                PathNode.LineTo(21.0f, 7.0f),
                                PathNode.RelativeLineTo(-1.41f, -1.41f),
                                PathNode.Close
                            )
                            o1.d_2.a(builder, nodes, fill)
                            cached = builder.b()
                            // Stored before use, so the next pass takes the cached branch.
                            g5.c0_2.j = cached
                        }
                        icon = cached
                    } else {
                        icon = Icons.Filled.Close
                    }
                    // The tint repeats the granted test instead of reusing statusColor; both
                    // resolve to the same two color sources, so changing one requires changing the
                    // other.
                    n0.z0_2.a(432, 0, if (granted) j1.g0_2.d(4278241363L) else j1.q.g,
                        androidx.compose.foundation.layout.c_2.i(modifier, 20f), null, icon, composer)
                    // Closes the icon box; the row stays open for the spacer, text column and
                    // button.
                    composer.q(true)
                    a0.d_2.a(androidx.compose.foundation.layout.c_2.l(modifier, spacing), composer)
                    // The text column is built on a0.t0_2.a() in place of the base modifier.
                    val weightedModifier = a0.t0_2.a()
                    val columnPolicy = a0.t_2.a(a0.k_2.c, c1.c_2.p, composer, 0)
                    val columnKeyHash = q0.z_2.o(composer)
                    val columnLocals = composer.l()
                    val columnContent = c1.a_2.c(weightedModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    q0.z_2.x(columnPolicy, composer, setMeasurePolicy)
                    q0.z_2.x(columnLocals, composer, setLocals)
                    if (composer.S || composer.M() != columnKeyHash) {
                        g2_2.j(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    q0.z_2.x(columnContent, composer, setModifier)
                    k4_2.b(permission.title, null, j1.q.f, l0.a_2.A(16), FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 200064, 0, 131026)
                    k4_2.b(permission.description, null, j1.q.d, l0.a_2.A(12), null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3456, 0, 131058)
                    // Closes the text column; the button group follows inside the still-open row.
                    composer.q(true)
                    // The X and q(false) pair wraps the conditional so the group structure is the
                    // same whether or not the button is emitted.
                    composer.X(594734680)
                    if (!granted) {
                        // onRequest is passed as the click handler with
                        // PermissionButtonContent.content as the body; a granted permission emits
                        // nothing here.
                        j2_2.h(onRequest, null, false, null, null, null, PermissionButtonContent.content, composer,
                            805306368, 510)
                    }
                    composer.q(false)
                    // Closes the outer row of this branch.
                    composer.q(true)
                }
            }
            4 -> {
                val composer = receiver as q0.r
                val changed = (arg2 as Number).toInt()

                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.b_2.e(modifier, 16f)
                    val alignment = c1.c_2.n
                    val arrangement = a0.k_2.g
                    // State supplies the name text and the blocked flag; data receives the new
                    // Boolean from switchCallback.
                    val app = state as MonitoredApp
                    val onToggle = data as (Boolean) -> Unit
                    val rowPolicy = a0.q0_2.a(arrangement, alignment, composer, 54)
                    val keyHash = q0.z_2.o(composer)
                    val locals = composer.l()
                    val rowContent = c1.a_2.c(rowModifier, composer)
                    val nodeFactory = z1.i.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    q0.z_2.x(rowPolicy, composer, z1.i.e)
                    q0.z_2.x(locals, composer, z1.i.d)
                    val setKeyHash = z1.i.f
                    if (composer.S || composer.M() != keyHash) {
                        g2_2.j(keyHash, composer, keyHash, setKeyHash)
                    }
                    q0.z_2.x(rowContent, composer, z1.i.c)
                    k4_2.b(app.name, null, j1.q.f, l0.a_2.A(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0,
                        131058)
                    composer.X(1449527191)
                    // The adapter is rebuilt when composer.f reports onToggle changed or the slot
                    // is empty, as in kind 0 but with CallbackAdapter built with 2.
                    val callbackChanged = composer.f(onToggle)
                    var remembered = composer.M()
                    if (callbackChanged || remembered == empty) {
                        remembered = CallbackAdapter(onToggle, 2)
                        composer.h0(remembered)
                    }
                    val switchCallback = remembered as (Boolean) -> Unit
                    composer.q(false)
                    val accent = j1.g0_2.d(4279094514L)
                    // app.blocked drives the checked value, so the row shows the blocked flag and
                    // not an enabled flag.
                    androidx.compose.material3.a_2.a(app.blocked, switchCallback, null, false,
                        j2_2.j(accent, 0L, 0L, 0L, composer, 65534), composer, 0)
                    composer.q(true)
                }
            }
            else -> {
                val composer = receiver as q0.r
                val changed = (arg2 as Number).toInt()

                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val spacing = 16f
                    val rowModifier = androidx.compose.foundation.layout.b_2.e(modifier, spacing)
                    val alignment = c1.c_2.n
                    val arrangement = a0.k_2.g
                    // Taken for every kind outside 0 to 4. The view model is what the stored
                    // callback is built from; data is the state whose value becomes the checked
                    // flag.
                    val viewModel = state as ChildSafetyViewModel
                    val safeSearch = data as androidx.compose.runtime.State<Any?>
                    val rowPolicy = a0.q0_2.a(arrangement, alignment, composer, 54)
                    val keyHash = q0.z_2.o(composer)
                    val locals = composer.l()
                    val rowContent = c1.a_2.c(rowModifier, composer)
                    val nodeFactory = z1.i.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = z1.i.e
                    q0.z_2.x(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = z1.i.d
                    q0.z_2.x(locals, composer, setLocals)
                    val setKeyHash = z1.i.f
                    if (composer.S || composer.M() != keyHash) {
                        g2_2.j(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = z1.i.c
                    q0.z_2.x(rowContent, composer, setModifier)
                    // Inner row grouping the search icon, a spacer and the label, closed by the
                    // first q(true) below before the switch is emitted.
                    val innerPolicy = a0.q0_2.a(a0.k_2.a, alignment, composer, 48)
                    val innerKeyHash = q0.z_2.o(composer)
                    val innerLocals = composer.l()
                    val innerContent = c1.a_2.c(modifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    q0.z_2.x(innerPolicy, composer, setMeasurePolicy)
                    q0.z_2.x(innerLocals, composer, setLocals)
                    if (composer.S || composer.M() != innerKeyHash) {
                        g2_2.j(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    q0.z_2.x(innerContent, composer, setModifier)
                    val settingIcon = Icons.Filled.Search
                    // The icon is tinted with the accent color and placed with flags 3120 and 4,
                    // with no modifier of its own.
                    n0.z0_2.a(3120, 4, j1.g0_2.d(4279094514L), null, null, settingIcon, composer)
                    a0.d_2.a(androidx.compose.foundation.layout.c_2.l(modifier, spacing), composer)
                    k4_2.b("Enforce SafeSearch", null, j1.q.f, l0.a_2.A(16), null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 3462, 0, 131058)
                    // Closes the inner row; the switch is then placed directly in the outer row.
                    composer.q(true)
                    // Read on every pass that emits; a null or non-Boolean value throws here.
                    val checked = safeSearch.value as Boolean
                    composer.X(-154798327)
                    // Uses composer.h on the view model where kinds 0 and 4 use composer.f on a
                    // callback; a true result or an empty slot rebuilds
                    // ValueChangeLambda(viewModel, 15).
                    val viewModelChanged = composer.h(viewModel)
                    var remembered = composer.M()
                    if (viewModelChanged || remembered == empty) {
                        remembered = ValueChangeLambda(viewModel, 15)
                        composer.h0(remembered)
                    }
                    val switchCallback = remembered as (Boolean) -> Unit
                    composer.q(false)
                    androidx.compose.material3.a_2.a(checked, switchCallback, null, false,
                        j2_2.j(j1.g0_2.d(4279094514L), 0L, 0L, 0L, composer, 65534), composer, 0)
                    composer.q(true)
                }
            }
        }
        // Every kind, whether it emitted or skipped, returns Unit.
        return Unit
    }
}
