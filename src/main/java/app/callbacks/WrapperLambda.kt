/*
 * Wraps a block that takes an offset in a three-argument function. Kind 0 runs as a composable and
 * returns a ReportLambda that is remembered for the block. Any other kind reads the position of a
 * pointer change and passes it to the block as an Offset.
 */
package app.callbacks

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Lambda
import pointer.PointerChange
import runtime.ComposeContext
import androidx.compose.runtime.Composer

class WrapperLambda(val block: Function1<Any?, Unit>, val kind: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as ComposeContext
                composer.startGroup(-1608161351)
                val changed = composer.changed(block)
                var remembered = composer.rememberedValue()
                // A new ReportLambda is built only when the block changed or nothing is remembered
                // yet. Otherwise the remembered one is reused across recompositions.
                if (changed || remembered === Composer.Empty) {
                    remembered = ReportLambda(block)
                    composer.updateRememberedValue(remembered)
                }
                val result = remembered as ReportLambda
                // The group ends after the remembered value is read or updated, so both steps stay
                // inside the same group.
                composer.endGroup(false)
                return result
            }
            else -> {
                val target = p2 as PointerChange
                block.invoke(Offset(target.position))
                return Unit
            }
        }
    }
}
