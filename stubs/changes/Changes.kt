// Stands in for Compose runtime's change recording (ChangeList) and the movable content lookup (EntryLookup).
package changes

import nodes.NodeEntry

/** Recorded composition changes. */
class ChangeList

/** The node entries kept for each group index. */
class EntryLookup(private val entries: Map<Int?, List<NodeEntry>>) {
    fun entriesFor(index: Int?): List<NodeEntry> = entries[index].orEmpty()
}
