/*
 * Checks the serial descriptors of the record types element by element, as name and kind, and that
 * the value records compare and hash by their fields.
 */
package app.viewmodel

import kotlinx.serialization.descriptors.SerialDescriptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class RecordsTest {
    /**
     * Renders each element as its serial name and kind, for example "child_id STRING", so order,
     * names and types are compared in one list.
     */
    private fun elements(d: SerialDescriptor) = (0 until d.elementsCount).map { "${d.getElementName(it)} ${d.getElementDescriptor(it).kind}" }

    @Test
    fun serializersDescribeEachElementAndRecordsCompareByValue() {
        assertEquals(listOf("child_id STRING", "blocked_apps LIST"), elements(AppRules.Companion.serializer().descriptor))
        assertEquals(
            listOf("child_id STRING", "latitude DOUBLE", "longitude DOUBLE", "last_update LONG"),
            elements(ChildLocationCompanion().serializer().descriptor)
        )
        assertEquals(
            listOf("child_id STRING", "blocked_categories LIST", "safe_search BOOLEAN"),
            elements(SafeBrowserConfig.Companion.serializer().descriptor)
        )
        // The lists are built with their element serializer.
        assertEquals(listOf("STRING", "STRING"), listOf(AppRules.serializers[1], SafeBrowserConfig.serializers[1]).map { it.descriptor.getElementDescriptor(0).kind.toString() })
        assertEquals(
            listOf("title STRING", "type STRING", "timestamp LONG", "icon STRING", "child_id STRING"),
            elements(TimelineEvent.Companion.serializer().descriptor)
        )

        val app = AppStatus("Video", "com.example.video")
        assertEquals(app, AppStatus("Video", "com.example.video"))
        // Equal AppStatus values must also hash alike, so they behave correctly as set members or
        // map keys.
        assertEquals(app.hashCode(), AppStatus("Video", "com.example.video").hashCode())
        assertNotEquals(app, AppStatus("Video", "com.example.other"))
        assertEquals(FilterCategory("Gambling"), FilterCategory("Gambling"))
        assertNotEquals(FilterCategory("Gambling"), FilterCategory("Games"))
    }
}
