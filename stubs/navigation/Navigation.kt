// Stands in for androidx.navigation: destinations, graphs, back stack, nav options and the controller.
package navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

open class Destination(@JvmField val id: Int, @JvmField val parent: DestinationGraph? = null)

class DestinationGraph(id: Int, parent: DestinationGraph? = null) : Destination(id, parent) {
    @JvmField var startDestination: Destination? = null
}

/** Steps from a graph to its start destination (null past a plain destination). */
class StartStep : (Destination) -> Destination? {
    override fun invoke(destination: Destination): Destination? = (destination as? DestinationGraph)?.startDestination

    companion object {
        @JvmField val INSTANCE = StartStep()
    }
}

class BackStackEntry(@JvmField val destination: Destination)

class AnimBuilder {
    @JvmField var enter = -1
    @JvmField var exit = -1
}

class OptionsBuilder {
    @JvmField val animations = AnimBuilder()
    @JvmField var popUpToId = -1
    @JvmField var inclusive = false
    @JvmField var saveState = false
}

/** Back stack over navGraph; follows the lifecycle of lifecycleOwner. */
class Controller(@JvmField val navGraph: DestinationGraph) {
    @JvmField val backQueue = java.util.ArrayDeque<BackStackEntry>()
    @JvmField var lifecycleOwner: LifecycleOwner? = null
    @JvmField var hostLifecycleState = Lifecycle.State.INITIALIZED
    @JvmField val lifecycleObserver = LifecycleEventObserver { _, event -> hostLifecycleState = event.targetState }

    fun graph(): DestinationGraph = navGraph
}
