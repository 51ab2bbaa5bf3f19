// Stands in for Compose runtime's node entries of movable content (a node key and its group index).
package nodes

data class NodeEntry(val key: Any?, val index: Int)
