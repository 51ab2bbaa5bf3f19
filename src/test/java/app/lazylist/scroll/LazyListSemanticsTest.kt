/*
 * Applies LazyListSemanticsNode to a semantics configuration for a three-item list and checks what
 * it publishes. This covers the key-to-index lookup, a scroll axis range derived from the scroll
 * position, the viewport length, collection info and a ScrollToIndex action. The list state shares
 * two mutable int states, index and offset, with the test. Writes made by the action therefore
 * show up both in those states and in later range reads.
 */
package app.lazylist.scroll

import android.util.Size
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.runtime.mutableIntStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LazyListSemanticsTest {
    private val keys = listOf("a", "b", "c")
    /**
     * Item provider over the three keys: c returns the count and d returns the key at an index,
     * which the key lookup reads.
     */
    private val items = object : b0.k_2 {
        override fun c() = keys.size
        override fun d(index: Int): Any? = keys[index]
    }
    private val index = mutableIntStateOf(2)
    private val offset = mutableIntStateOf(30)
    /**
     * Index 2 and offset 30, a vertical 300 by 800 layout, and forward scrolling allowed. The same
     * state object is read by both the vertical and the horizontal configurations.
     */
    private val listState = b0.ListState(
        b0.ScrollPosition(index, offset),
        b0.ListLayoutInfo(Orientation.Vertical, Size(300, 800), -10, 20),
        true
    )

    /**
     * Builds a fresh configuration, lets the node fill it through s, and returns the config for
     * lookups.
     */
    private fun semantics(orientation: Orientation, reverse: Boolean) = h2.k_2().also {
        LazyListSemanticsNode({ items }, b0.d_2(listState), orientation, reverse).s(it)
    }.config

    @Test
    fun semanticsPublishIndexRangeAndScroll() {
        val config = semantics(Orientation.Vertical, reverse = true)
        val indexForKey = config[SemanticsProperties.IndexForKey]
        assertEquals(1, indexForKey("b"))
        assertEquals(-1, indexForKey("missing"))
        // The range reads 500 per item plus the offset; its max is 100 more while it can scroll on.
        val range = config[SemanticsProperties.VerticalScrollAxisRange]
        // Worked value: index 2 times 500 plus offset 30 gives 1030.
        assertEquals(1030f, range.value())
        assertEquals(1130f, range.maxValue())
        // Once forward scrolling stops, the max falls back to the current value of 1030.
        listState.canScrollForward = false
        assertEquals(1030f, range.maxValue())
        val lengths = mutableListOf<Float>()
        assertTrue(config[SemanticsActions.GetScrollViewportLength].action!!(lengths))
        // The action appends one length, 770 for this 800-high layout.
        assertEquals(listOf(770f), lengths)
        assertEquals(-1, config[SemanticsProperties.CollectionInfo].rowCount)

        val scrollToIndex = config[SemanticsActions.ScrollToIndex].action!!
        // Index 3 equals the item count, so it falls outside the half-open range, and the state
        // stays at index 2.
        val error = runCatching { scrollToIndex(3) }.exceptionOrNull()
        assertEquals("Can't scroll to index 3, it is out of bounds [0, 3)", error?.message)
        assertEquals(2, index.intValue)
        assertTrue(scrollToIndex(1))
        assertEquals(1, index.intValue)
        assertEquals(0, offset.intValue)
        // After scrolling to index 1, the offset is reset to 0, so the range value becomes 1 times
        // 500.
        assertEquals(500f, range.value())

        // A horizontal list publishes the horizontal range; without reverse layout there is no index action.
        val horizontal = semantics(Orientation.Horizontal, reverse = false)
        assertTrue(horizontal.contains(SemanticsProperties.HorizontalScrollAxisRange))
        assertFalse(horizontal.contains(SemanticsProperties.VerticalScrollAxisRange))
        assertNull(horizontal.getOrElseNullable(SemanticsActions.ScrollToIndex) { null })
    }
}
