// Stands in for Compose UI's view interop internals (androidx.compose.ui.viewinterop).
package interop

import android.view.View

/** A platform view hosted in a composition. */
class HostedView(@JvmField val view: View)

/** Receives touch events forwarded to a hosted view; state tells whether they are dispatched. */
class TouchReceiver {
    @JvmField var state = pointer.DispatchState.Unknown
}
