// Stands in for Compose UI's pointer input: a pointer change and the touch interop filter.
package pointer

import android.view.MotionEvent

enum class DispatchState { Unknown, Dispatching, NotDispatching }

class InteropFilter(@JvmField val onTouchEvent: (MotionEvent) -> Boolean)

/** position: packed Compose Offset. */
class PointerChange(@JvmField val position: Long) {
    @JvmField var isConsumed = false
    fun consume() {
        isConsumed = true
    }
}
