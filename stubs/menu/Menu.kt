// Stands in for Compose foundation's text context menu state.
package menu

class MenuState {
    @JvmField var open = true
    fun close() {
        open = false
    }
}
