// Stands in for Compose animation's AnimatedContent internals: size transforms and animated item z-index.
package anim

import androidx.compose.runtime.State

class ZIndexState(@JvmField var value: Float) {
    fun floatValue(): Float = value
}

class AnimatedItem(zIndex: Float) {
    @JvmField val zIndexState = ZIndexState(zIndex)
}

/** specFactory: (initial unit.IntSizeValue, target unit.IntSizeValue) to a FiniteAnimationSpec or null. */
class SizeTransform(@JvmField val clip: Boolean, @JvmField val specFactory: (Any?, Any?) -> Any?)

class SizeTransformRef(@JvmField val transform: State<SizeTransform?>)

/** Target sizes by content state: State of unit.IntSizeValue. */
class SizeTransitionScope {
    @JvmField val targetSizes = mutableMapOf<Any?, Any?>()
}
