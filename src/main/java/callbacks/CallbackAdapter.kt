package callbacks

/** Hands a switch change on to the row's callback (kind 1 settings rows, kind 2 app rows). */
class CallbackAdapter(val callback: (Boolean) -> Unit, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        callback(checked)
    }
}
