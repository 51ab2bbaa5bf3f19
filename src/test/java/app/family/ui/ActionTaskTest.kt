package app.family.ui

import changes.ChangeList
import changes.EntryLookup
import nodes.NodeEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ActionTaskTest {
    @Test
    fun insertionRestoresComposerAfterFailure() {
        val original = ChangeList()
        val host = ComposerHost(ComposerHost.Recorder(original))
        val groups = Any()
        host.savedGroups = groups
        val failure = runCatching { ActionTask(host, ChangeList(), ContentReference("moved"), ParentContext()).invoke() }.exceptionOrNull()
        assertTrue(failure is NullPointerException)
        assertSame(original, host.recorder.changeList)
        assertTrue(host.recorder.implicitRoot)
        assertNull(host.reference)
        assertSame(groups, host.savedGroups)
    }

    @Test
    fun collectsEntriesAtAnchorThenOptions() {
        val writer = GroupWriter(listOf(listOf(), listOf(), listOf(NodeEntry("a", 7))), currentGroup = 0)
        val lookup = EntryLookup(mapOf(7 to listOf(NodeEntry("x", 1), NodeEntry("y", 2)), null to listOf(NodeEntry("z", 3))))
        // The writer moves to the anchor's group; the first option becomes a null-keyed entry for the index.
        val found = ActionTask(Anchor(2), writer, lookup, 1).invoke()
        assertEquals(2, writer.currentGroup)
        assertEquals(listOf(NodeEntry("a", 7), NodeEntry(null, 7), NodeEntry("y", 2)), found)
        // Without an anchor the current group is read; nothing collected passes a null index on unchanged.
        assertEquals(listOf(NodeEntry("z", 3)), ActionTask(null, GroupWriter(listOf()), lookup, 1).invoke())
    }
}
