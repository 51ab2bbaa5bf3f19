package app.family.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class StateStoreBaseTest {
    private val base = object : StateStoreBase({ "default" }) {
        override fun buildRequest(bindings: Any?) = ProvidedEntry(bindings)
    }

    @Test
    fun resolveStateReusesOnlyMatchingHolders() {
        // A dynamic entry reuses the remembered state and writes the new value into it.
        val remembered = RememberedState(KeyedState("old", structuralEqualityPolicy()))
        assertSame(remembered, base.resolveState(ProvidedEntry("new", isDynamic = true), remembered))
        assertEquals("new", remembered.value.value)
        // A static entry replaces a remembered state with a wrapped value.
        val replaced = base.resolveState(ProvidedEntry("x"), remembered)
        assertTrue(replaced is WrappedState && replaced.value == "x")

        // A wrapped value is reused for an equal value, not for another one nor for a plain null.
        val wrapped = WrappedState("a")
        assertSame(wrapped, base.resolveState(ProvidedEntry("a"), wrapped))
        assertNotSame(wrapped, base.resolveState(ProvidedEntry("b"), wrapped))
        val wrappedNull = WrappedState(null)
        assertNotSame(wrappedNull, base.resolveState(ProvidedEntry(null), wrappedNull))
        assertSame(wrappedNull, base.resolveState(ProvidedEntry(null, isExplicit = true), wrappedNull))

        // A dynamic entry with no holder gets a new state holding its value.
        val fresh = base.resolveState(ProvidedEntry(7, isDynamic = true), FallbackState(null))
        assertEquals(7, (fresh as RememberedState).value.value)
        assertEquals("default", (base.getStore() as WrappedStore).value)
    }
}
