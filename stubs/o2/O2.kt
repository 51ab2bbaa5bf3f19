// Stands in for FontWeight's values under the decompiled name o2.k_2.
package o2

import androidx.compose.ui.text.font.FontWeight

object k_2 {
    @JvmField val e: FontWeight = FontWeight.Bold
}
