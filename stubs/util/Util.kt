// Stands in for library extension helpers the decompiled code calls statically.
package util

import android.view.KeyEvent
import navigation.Destination

object Extensions {
    /** Compose's KeyEventType value of an Android key event: 1 up, 2 down, 0 other. */
    @JvmStatic
    fun keyEventType(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }

    /** The destination, then its parents up to the root graph. */
    @JvmStatic
    fun hierarchy(destination: Destination): Sequence<Destination> = generateSequence(destination) { it.parent }
}

/** The hash step of a data class's Boolean property. */
object Helpers {
    /** (hash + the Boolean's hash) times the multiplier. */
    @JvmStatic
    fun hashWith(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier
}
