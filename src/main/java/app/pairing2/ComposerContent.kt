package app.pairing2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs composable content in the given composer: the body of a lambda class that takes one. */
@Suppress("UNCHECKED_CAST")
fun Composer.content(block: @Composable () -> Unit) {
    (block as (Composer, Int) -> Unit).invoke(this, 1)
}
