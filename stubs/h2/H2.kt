// Stands in for Compose UI semantics (androidx.compose.ui.semantics) under the decompiled names; it hands on to
// the real SemanticsConfiguration, properties and actions.
package h2

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics

/** The semantics configuration a node writes into. */
class k_2(@JvmField val config: SemanticsConfiguration = SemanticsConfiguration()) {
    /** Sets [key]; the stand-in values below are stored as the real ones they wrap. */
    fun f(key: SemanticsPropertyKey<*>, value: Any?) {
        val real = when (value) {
            is i -> value.range
            is a_2 -> value.action
            is b_2 -> value.info
            else -> value
        }
        @Suppress("UNCHECKED_CAST")
        config.set(key as SemanticsPropertyKey<Any?>, real)
    }
}

/** A property setter: a(config, value) sets the property. */
class Property(@JvmField val key: SemanticsPropertyKey<*>) {
    fun a(config: k_2, value: Any?) = config.f(key, value)
}

/** SemanticsProperties. */
object t_2 {
    @JvmField val m = Property(SemanticsProperties.IsTraversalGroup)
    @JvmField val u = Property(SemanticsProperties.VerticalScrollAxisRange)
    @JvmField val t = Property(SemanticsProperties.HorizontalScrollAxisRange)
    @JvmField val f = Property(SemanticsProperties.CollectionInfo)
}


/** ScrollAxisRange of a value and a maximum read on demand. */
class i(value: Function0<*>, maxValue: Function0<*>) {
    @JvmField val range = ScrollAxisRange({ value() as Float }, { maxValue() as Float })
}

/** AccessibilityAction with an optional label. */
class a_2(label: String?, action: Function<*>?) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val action = AccessibilityAction(label, action as Function<Boolean>?)
}

/** CollectionInfo of rows and columns. */
class b_2(rowCount: Int, columnCount: Int) {
    @JvmField val info = CollectionInfo(rowCount, columnCount)
}

/** A semantics node as the capture lambdas see it: g is its id. */
class o_2(@JvmField val g: Int)

