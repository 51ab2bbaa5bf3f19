// Stands in for activity-compose's back handler host under the decompiled name d.a_2: the
// OnBackPressedDispatcher to register with (a), or else the owner whose list b takes the handles.
package d

class a_2(@JvmField val a: androidx.activity.OnBackPressedDispatcher?, @JvmField val b: Owner?) {
    /** An owner without a dispatcher: b holds the registered handles. */
    class Owner(@JvmField val b: MutableList<Any?> = mutableListOf())
}
