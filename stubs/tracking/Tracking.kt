// Stands in for Compose foundation's lazy layout bookkeeping of previously composed item keys.
package tracking

class ItemTracker {
    @JvmField val items = mutableSetOf<Any?>()
}
