// Stands in for Compose UI's node interfaces (androidx.compose.ui.node): x1_2 is SemanticsModifierNode.
package z1

/** A modifier node adding semantics: s applies them to the configuration. */
interface x1_2 {
    fun s(config: h2.k_2)

    /** Whether the node clears its children's semantics. */
    fun x0(): Boolean
}

/** ComposeUiNode's companion: the layout node constructor (b) and its setters (c modifier, d locals, e measure policy, f key hash). */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
object i {
    @JvmField val b: Any = androidx.compose.ui.node.ComposeUiNode.Constructor
    @JvmField val c: Any = androidx.compose.ui.node.ComposeUiNode.SetModifier
    @JvmField val d: Any = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val e: Any = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
    @JvmField val f: Any = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
}

/** Owner (internal in Compose UI): the Compose view that owns the layout nodes. */
interface p1_2 {
    val ownerView: android.view.View
}

/** A layout node as the draw block sees it: J() is isPlaced; owner its Compose view. */
open class LayoutNode(@JvmField var placed: Boolean, @JvmField val owner: Any?) {
    fun J(): Boolean = placed
}

/** NodeCoordinator: r its layout node; H and G the canvas and parent layer of the current draw; K whether the last layer draw was skipped. */
open class g1_2(@JvmField val r: LayoutNode) {
    @JvmField var H: androidx.compose.ui.graphics.Canvas? = null
    @JvmField var G: androidx.compose.ui.graphics.layer.GraphicsLayer? = null
    @JvmField var K = false
    @JvmField var layerInvalidations = 0
}

/** requireOwner(layoutNode). */
object j0_2 {
    @JvmStatic fun a(node: LayoutNode): Any = node.owner ?: error("LayoutNode should be attached to an owner")
}

/** NodeCoordinator's lambdas: d is onCommitAffectingLayer (invalidates the coordinator's layer). */
object e_2 {
    @JvmField val d: (Any?) -> Unit = { (it as g1_2).layerInvalidations++ }
}

/** The draw block callback: draws the coordinator's content with its canvas and layer. */
class d1_2(@JvmField val draw: (g1_2) -> Unit, @JvmField val coordinator: g1_2) : () -> Unit {
    override fun invoke() = draw(coordinator)
}
