/*
 * Checks the saveable-state pieces used by the lazy list. SaverPredicateFunction kind 1 restores a
 * SaveableStateMap from a saved map, NonEmptyMapOrNull saves it back, and kind 0 asks a parent
 * registry whether a value can be saved. A second test checks LayoutInfoMatcher against a shared
 * Ref whose element changes between calls.
 */
package app.lazylist.scroll

import androidx.compose.runtime.saveable.SaveableStateRegistry
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LazyListStateSavingTest {
    @Test
    fun savedStateRoundTripsAndEmptyIsNull() {
        // The parent registry accepts only strings, which the kind 0 checks and holder.canBeSaved
        // rely on.
        val parent = z0.f_2(SaveableStateRegistry(null) { it is String })
        // Restoring builds the holder; saving again hands back what was not consumed.
        val holder = SaverPredicateFunction(parent, 1).invoke(mapOf("item" to listOf<Any?>(3))) as SaveableStateMap
        assertEquals(mapOf("item" to listOf<Any?>(3)), NonEmptyMapOrNull.Instance.invoke(null, holder))
        val provider = holder.registerProvider("fresh") { "value" }
        assertEquals(listOf<Any?>("value"), (NonEmptyMapOrNull.Instance.invoke(null, holder) as Map<*, *>)["fresh"])
        provider.unregister()
        holder.consumeRestored("item")
        // With the provider unregistered and the restored entry consumed, nothing is left, and
        // saving returns null rather than an empty map.
        assertNull(NonEmptyMapOrNull.Instance.invoke(null, holder))

        // The predicate asks the parent registry; without one everything can be saved.
        assertTrue(SaverPredicateFunction(parent, 0).invoke("text") as Boolean)
        assertFalse(SaverPredicateFunction(parent, 0).invoke(5) as Boolean)
        // With no parent registry, even an Int counts as savable.
        assertTrue(SaverPredicateFunction(null, 0).invoke(5) as Boolean)
        assertFalse(holder.canBeSaved(5))
    }

    @Test
    fun layoutInfoMatcherReadsTheCurrentInterval() {
        val ref = Ref.ObjectRef<LayoutInfo>().apply { element = LayoutInfo(0, 4) }
        // Both matchers read the same ref, so replacing its element changes their answers. With
        // LayoutInfo(0, 4) only the one built with 2 matches, and with LayoutInfo(3, 9) only the
        // one built with 1.
        val before = LayoutInfoMatcher(LayoutInfoOwner(10), ref, 1)
        val after = LayoutInfoMatcher(LayoutInfoOwner(10), ref, 2)
        assertFalse(before.a())
        assertTrue(after.a())
        ref.element = LayoutInfo(3, 9)
        assertTrue(before.a())
        assertFalse(after.a())
    }
}
