package app.callbacks

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection

/** Padding of a field's content (a0.m0_2); startPadding in dp for the layout direction. */
class PaddingSpec(val padding: PaddingValues) {
    fun startPadding(layoutDirection: LayoutDirection): Float = padding.calculateStartPadding(layoutDirection).value
}
