/*
 * Holds nine arguments and, when invoked with a composer, forwards them in one call to g0.p0_2.a,
 * passing paddingFlags with bit 0 set through q0.z_2.z and paddingMask unchanged.
 */
package app.blocklist

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class ComposeStubLambda(
    private val name: String,
    private val content: Modifier,
    private val options: TextStyle,
    private val index: Int,
    private val enabled: Boolean,
    private val flags: Int,
    private val mask: Int,
    private val paddingFlags: Int,
    private val paddingMask: Int
) {
    operator fun invoke(composer: q0.r, changed: Int) {
        g0.p0_2.a(
            name, content, options, index, enabled, flags, mask, composer,
            q0.z_2.z(paddingFlags or 1), paddingMask
        )
    }
}
