package helpers

import app.family.ui.GroupWriter
import nodes.NodeEntry

object ResultHelper {
    /** The node entries of [group] (empty past the last group), appended to [into] when given. */
    @JvmStatic
    fun collectEntries(writer: GroupWriter, parent: Any?, group: Int, into: MutableList<NodeEntry>?): List<NodeEntry> {
        val entries = writer.groups.getOrNull(group).orEmpty()
        return into?.apply { addAll(entries) } ?: entries
    }
}
