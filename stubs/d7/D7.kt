// Stands in for kotlinx.coroutines' HandlerContext under the decompiled name d7.d_2 (its Handler is c).
package d7

class d_2(@JvmField val c: android.os.Handler)
