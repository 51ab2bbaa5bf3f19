// Stands in for Compose's vector image builders under decompiled names: ImageVector.Builder (d_2),
// PathBuilder (f_2) and fill type (c0_2).
package o1

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp


object c0_2 {
    /** PathFillType.NonZero. */
    @JvmField val a: Int = 0
}

/** ImageVector.Builder with the material icon defaults (24 by 24). */
class d_2(name: String) {
    private val builder = ImageVector.Builder(name, Dp(24f), Dp(24f), 24f, 24f, autoMirror = false)

    fun b(): ImageVector = builder.build()

    companion object {
        /** addPath(nodes, fill). */
        @JvmStatic fun a(builder: d_2, nodes: List<PathNode>, fill: j1.SolidColor) {
            builder.builder.addPath(nodes, fill = fill.brush)
        }
    }
}

/** PathBuilder: the recorded nodes are in b. */
class f_2(@Suppress("UNUSED_PARAMETER") flags: Int) {
    @JvmField val b = ArrayList<PathNode>()
    private fun add(node: PathNode): f_2 { b.add(node); return this }

    fun b(): f_2 = add(PathNode.Close)
    fun c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))
    fun d(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    fun g(x: Float, y: Float) = add(PathNode.LineTo(x, y))
    fun h(dx: Float, dy: Float) = add(PathNode.RelativeLineTo(dx, dy))
    fun i(x: Float, y: Float) = add(PathNode.MoveTo(x, y))
    fun k(dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add(PathNode.RelativeReflectiveCurveTo(dx2, dy2, dx3, dy3))
}
