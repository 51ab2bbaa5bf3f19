package app.family.ui

import changes.ChangeList
import nodes.NodeEntry

/** The composer parts that movable content insertion swaps while it runs. */
class ComposerHost(val recorder: Recorder) {
    var reference: ContentReference? = null
    var savedGroups: Any? = null
    var invalidations: Any? = null

    /** Where the composer records its changes. */
    class Recorder(var changeList: ChangeList, var implicitRoot: Boolean = true)
}

/** Movable content moved between compositions. */
class ContentReference(val content: Any?)

/** The composition context the content came from. */
class ParentContext

/** A group's position in the slot table. */
class Anchor(val location: Int)

/** Writes slot groups; [groups] holds the node entries of each group. */
class GroupWriter(val groups: List<List<NodeEntry>>, var currentGroup: Int = 0) {
    fun indexOf(anchor: Anchor): Int = anchor.location

    fun advanceBy(amount: Int) {
        currentGroup += amount
    }
}
