// Stands in for two decompiled holders: g2_2.j writes a layout node's composite key hash (as the
// inlined Layout does), c0_2.j caches the Filled.Check icon.
package g5

import androidx.compose.ui.graphics.vector.ImageVector

object g2_2 {
    /** Remembers [hash] and applies [block] with [value] to the current node. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun j(hash: Int, composer: q0.r, value: Int, block: Any?) {
        val c = composer.real
        c.updateRememberedValue(hash)
        c.apply(value, block as Function2<Any?, Int, Unit>)
    }
}

object c0_2 {
    @JvmField var j: ImageVector? = null
}
