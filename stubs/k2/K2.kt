// Stands in for a decompiled gesture callback holder (k2.d0_2): the tap callback that does nothing (kinds 3 and 4).
package k2

class d0_2(@JvmField val kind: Int) : (androidx.compose.ui.geometry.Offset) -> Unit {
    override fun invoke(offset: androidx.compose.ui.geometry.Offset) {}
}
