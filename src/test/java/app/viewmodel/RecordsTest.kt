package app.viewmodel

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class RecordsTest {
    private fun elements(d: SerialDescriptor) =
        (0 until d.elementsCount).map { Triple(d.getElementName(it), d.getElementDescriptor(it).kind, d.isElementOptional(it)) }

    @Test
    fun serializersDescribeTheRecords() {
        val rules = AppRules.Companion.serializer().descriptor
        assertTrue(rules.serialName.endsWith(".AppRules"))
        assertEquals(listOf(Triple("child_id", PrimitiveKind.STRING, true), Triple("blocked_apps", StructureKind.LIST, true)), elements(rules))
        assertEquals(PrimitiveKind.STRING, rules.getElementDescriptor(1).getElementDescriptor(0).kind)
        assertSame(AppRules.Companion.serializer(), AppRulesSerializer.INSTANCE)

        val location = ChildLocationCompanion().serializer().descriptor
        assertEquals(
            listOf("child_id" to PrimitiveKind.STRING, "latitude" to PrimitiveKind.DOUBLE, "longitude" to PrimitiveKind.DOUBLE, "last_update" to PrimitiveKind.LONG),
            elements(location).map { it.first to it.second }
        )
        assertTrue(location.getElementDescriptor(0).isNullable)
        assertEquals(
            listOf("child_id", "blocked_categories", "safe_search"),
            elements(SafeBrowserConfig.Companion.serializer().descriptor).map { it.first }
        )
        assertEquals(PrimitiveKind.BOOLEAN, SafeBrowserConfig.Companion.serializer().descriptor.getElementDescriptor(2).kind)
        assertEquals(
            listOf("title", "type", "timestamp", "icon", "child_id"),
            elements(TimelineEvent.Companion.serializer().descriptor).map { it.first }
        )
        assertEquals(2, TimelineEvent.Companion.serializer().descriptor.getElementIndex("timestamp"))
    }

    @Test
    fun appStatusFilterCategoryAndSignInStates() {
        val app = AppStatus("Video", "com.example.video")
        assertEquals(app, AppStatus("Video", "com.example.video"))
        assertEquals(app.hashCode(), AppStatus("Video", "com.example.video").hashCode())
        assertNotEquals(app, AppStatus("Video", "com.example.other"))
        assertEquals("AppStatus(name=Video, packageName=com.example.video, isBlocked=false, timeLimit=No Limit)", app.toString())

        assertEquals(FilterCategory("Gambling"), FilterCategory("Gambling"))
        assertNotEquals(FilterCategory("Gambling"), FilterCategory("Games"))
        assertEquals(FilterCategory("Gambling").hashCode(), FilterCategory("Gambling").hashCode())

        assertSame(FilterAllowAll.INSTANCE, AuthState.IDLE)
        assertSame(FilterCustom.INSTANCE, AuthState.AUTHENTICATED)
        val states: List<AuthState> = listOf(FilterAllowAll.INSTANCE, FilterBlockAll.INSTANCE, FilterCustom.INSTANCE, ErrorState("Wrong password"))
        assertEquals(listOf(false, false, false, true), states.map { it is AuthState.Error })
        assertEquals("Error(message=Wrong password)", states[3].toString())
    }
}
