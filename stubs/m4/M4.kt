// Stands in for a decompiled registration helper (m4.c_2.a): adds a back callback to a dispatcher, or an item to a list.
package m4

object c_2 {
    @JvmStatic fun a(target: Any?, item: Any?) {
        when (target) {
            is androidx.activity.OnBackPressedDispatcher -> target.addCallback(item as androidx.activity.OnBackPressedCallback)
            is MutableList<*> -> @Suppress("UNCHECKED_CAST") (target as MutableList<Any?>).add(item)
        }
    }
}
