// Stands in for Compose foundation's text context menu builder and state.
package menu

import textfield.MenuLabel

class MenuItem(@JvmField val label: MenuLabel, @JvmField val enabled: Boolean, @JvmField val onClick: () -> Unit)

class MenuBuilder {
    @JvmField val items = mutableListOf<MenuItem>()

    companion object {
        @JvmStatic
        fun addItem(builder: MenuBuilder, label: MenuLabel, enabled: Boolean, onClick: () -> Unit) {
            builder.items.add(MenuItem(label, enabled, onClick))
        }
    }
}

class MenuState {
    @JvmField var open = true
    fun close() {
        open = false
    }
}
