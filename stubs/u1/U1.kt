// Stands in for Compose UI's pointer VelocityTracker (d_2), handing on to the real one.
package u1

import androidx.compose.ui.input.pointer.util.VelocityTracker

class d_2 {
    @JvmField val tracker = VelocityTracker()
}
