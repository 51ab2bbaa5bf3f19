package handlers

/** A switch handler that ignores the change (kind 15: the zone's enter and exit alert switches). */
class SwitchLambda(val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {}
}
