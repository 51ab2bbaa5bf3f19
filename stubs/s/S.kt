// Stands in for a decompiled value observer (s.h0_2): a(value) records the new value.
package s

class h0_2 {
    @JvmField var last: Any? = null
    fun a(value: Any?) { last = value }
}
