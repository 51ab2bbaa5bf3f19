// Stands in for Compose UI's Placeable and its PlacementScope (positions packed as unit.Offsets).
package layout

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.LayoutDirection
import unit.Offsets

/** A measured child: its size, the offset added when placed, and where it was placed last. */
open class MeasuredItem(@JvmField val width: Int, @JvmField val height: Int, @JvmField val positionOffset: Long = 0L) {
    @JvmField var position = 0L
    @JvmField var zIndex = 0f
    @JvmField var layerBlock: (GraphicsLayerScope.() -> Unit)? = null
    @JvmField var placedIn: PlacementScope? = null

    fun placeAt(position: Long, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
        this.position = position
        this.zIndex = zIndex
        this.layerBlock = layerBlock
    }
}

/** Places children in a parent parentWidth wide; placeRelative mirrors x right-to-left. */
class PlacementScope(@JvmField val parentWidth: Int, @JvmField val layoutDirection: LayoutDirection) {
    companion object {
        @JvmStatic
        fun prepare(scope: PlacementScope, item: MeasuredItem) {
            item.placedIn = scope
        }

        @JvmStatic
        fun place(scope: PlacementScope, item: MeasuredItem, x: Int, y: Int) {
            prepare(scope, item)
            item.placeAt(Offsets.plus(Offsets.pack(x, y), item.positionOffset), 0f, null)
        }

        @JvmStatic
        fun placeRelative(scope: PlacementScope, item: MeasuredItem, x: Int, y: Int) {
            val mirrored = scope.layoutDirection == LayoutDirection.Rtl && scope.parentWidth != 0
            place(scope, item, if (mirrored) scope.parentWidth - item.width - x else x, y)
        }

        @JvmStatic
        fun placeWithLayer(scope: PlacementScope, item: MeasuredItem, layerBlock: GraphicsLayerScope.() -> Unit) {
            prepare(scope, item)
            item.placeAt(item.positionOffset, 0f, layerBlock)
        }
    }
}
