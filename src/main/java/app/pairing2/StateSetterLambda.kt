package app.pairing2

import androidx.compose.runtime.MutableState

/**
 * Several state setters share one class, with kind choosing the branch. Every branch returns Unit,
 * and each cast throws if the input has another type.
 */
class StateSetterLambda(val state: MutableState<Any>, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = input as b0.i
                val items = state.value as List<*>
                val size = items.size
                val key = ListItemLambda(items, 0)
                val itemContent = b0.h_2(items, 2)
                val content = y0.d_2(-632812321, itemContent, true)
                // Registers one entry per list element. The key lambda and content both look up
                // the element by index.
                scope.a.a(size, b0.f_2(null, key, content))
            }
            1 -> {
                val p = input as String
                state.value = p
            }
            2 -> {
                val p = input as String
                state.value = p
            }
            3 -> {
                val p = input as String
                // Input longer than 2 characters is dropped, so the state keeps its previous
                // value.
                if (p.length <= 2) {
                    state.value = p
                }
            }
            4 -> {
                val p = input as Boolean
                state.value = p
            }
            5 -> {
                val p = input as String
                // Input longer than 9 characters is dropped, leaving the state unchanged.
                if (p.length <= 9) {
                    state.value = p
                }
            }
            6 -> {
                val p = input as String
                state.value = p
            }
            7 -> {
                val p = input as String
                state.value = p
            }
            8 -> {
                val p = input as String
                state.value = p
            }
            9 -> {
                val p = input as String
                state.value = p
            }
            10 -> {
                val p = input as String
                state.value = p
            }
            // Kind 11 and every unlisted kind set the state to true.
            11 -> {
                state.value = true
            }

            else -> {
                state.value = true
            }
        }
        return Unit
    }
}
