// Stands in for an unidentified foundation selection value (a3.e0_2), and Compose UI's popup
// internals (androidx.compose.ui.window: PopupLayout c0_2, its semantics, size and stack policy).
package a3

import androidx.compose.ui.semantics.popup

class e0_2

/** PopupLayout (Compose UI's popup window view): canCalculatePosition, the measured content size. */
class c0_2(@JvmField var canCalculatePosition: Boolean) {
    var popupContentSize: androidx.compose.ui.unit.IntSize? = null
    @JvmField var positionUpdates = 0

    fun updatePosition() {
        positionUpdates++
    }
}

/** The popup's semantics: e marks the node as a popup. */
object d_2 {
    @JvmField val e: (Any?) -> Unit = { (it as androidx.compose.ui.semantics.SemanticsPropertyReceiver).popup() }
}

/** SimpleStack's measure policy: children stacked at the top start, sized to the largest. */
object h_2 {
    @JvmField val c = androidx.compose.ui.layout.MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
        layout(width.coerceAtLeast(constraints.minWidth), height.coerceAtLeast(constraints.minHeight)) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}

/** Kind 1: the popup content's size change, stored in the popup layout, which then updates its position. */
class m_2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val popup = target as c0_2
        popup.popupContentSize = p1 as androidx.compose.ui.unit.IntSize
        popup.updatePosition()
        return Unit
    }
}
