// Stands in for Compose UI's content capture internals (AndroidContentCaptureManager and its
// events), handing on to the Compose view's public test root (ViewRootForTest) for layout and
// the semantics tree.
package capture

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import kotlinx.coroutines.channels.Channel

/** The Compose view's layout and semantics side. */
class CaptureView(@JvmField val root: ViewRootForTest) {
    val semanticsOwner: SemanticsRoot get() = SemanticsRoot(root.semanticsOwner)
    fun measureAndLayout(sendPointerUpdate: Boolean) = root.measureAndLayoutForTest()
}

class SemanticsRoot(@JvmField val owner: SemanticsOwner) {
    fun rootNode(): SemanticsNode = owner.unmergedRootSemanticsNode
}

enum class ContentCaptureEventType { VIEW_APPEAR, VIEW_DISAPPEAR }

class ContentCaptureEvent(val id: Int, val timestamp: Long, val type: ContentCaptureEventType, val structure: Any?)

/** A pass's snapshot of a node: its id and its children as they were then. */
class SemanticsNodeCopy(node: SemanticsNode) {
    @JvmField val id = node.id
    @JvmField val children: List<SemanticsNodeCopy> = node.children.map { SemanticsNodeCopy(it) }
    val ids: Set<Int> get() = children.flatMapTo(hashSetOf(id)) { it.ids }
}

/** Ids in the packed layout of an open-addressing set: a metadata byte below 0x80 marks a full slot. */
class IdSet(ids: Collection<Int>) {
    @JvmField val metadata: LongArray
    @JvmField val elements: IntArray

    init {
        val words = ids.size / 8 + 2
        elements = IntArray(words * 8)
        metadata = LongArray(words) { -0x7f7f7f7f7f7f7f80L }
        ids.forEachIndexed { slot, id ->
            elements[slot] = id
            metadata[slot shr 3] = metadata[slot shr 3] and (0xFFL shl ((slot and 7) * 8)).inv()
        }
    }
}

open class ContentCaptureTracker(@JvmField val view: CaptureView) {
    @JvmField var active = true
    @JvmField var previousIds = IdSet(emptyList())
    @JvmField var previousRoot: SemanticsNodeCopy? = null
    @JvmField val pendingEvents = ArrayList<ContentCaptureEvent>()
    @JvmField var eventTime = 0L
    @JvmField val eventSignal = Channel<Unit>(Channel.CONFLATED)
    @JvmField var changeCheckPending = false

    fun isActive() = active

    /** Ids of the nodes in the current semantics tree. */
    fun currentNodes(): Set<Int> = SemanticsNodeCopy(view.semanticsOwner.rootNode()).ids

    /** Queues an appear event for every node of [node]'s tree that the last pass had not seen. */
    fun sendAppearEvents(node: SemanticsNode, previous: SemanticsNodeCopy?) {
        val seen = previous?.ids ?: emptySet()
        for (id in SemanticsNodeCopy(node).ids) if (id !in seen) pendingEvents.add(ContentCaptureEvent(id, eventTime, ContentCaptureEventType.VIEW_APPEAR, null))
    }

    fun rememberNodes(ids: Set<Int>) { previousIds = IdSet(ids) }

    fun refreshSnapshots() { previousRoot = SemanticsNodeCopy(view.semanticsOwner.rootNode()) }
}
