// Stands in for Compose foundation's selection state holder of the current endpoints.
package textstate

import androidx.compose.runtime.mutableStateOf

class EndpointStore {
    @JvmField val current = mutableStateOf<Any?>(null)
}
