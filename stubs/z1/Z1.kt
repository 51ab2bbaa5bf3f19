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
