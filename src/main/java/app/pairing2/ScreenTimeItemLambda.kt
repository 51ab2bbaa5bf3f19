package app.pairing2

/**
 * Kind 0 reads titleState as a String and other kinds read it as a List. The state must hold the
 * matching type or the cast throws.
 */
class ScreenTimeItemLambda(val titleState: androidx.compose.runtime.State<Any?>, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o2 as q0.r
                val changed = (o3 as Number).toInt()
                // skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    composer.c { app.ui.compose.LabelValueRow("Total Screen Time", titleState.value as String, 0.75f, app.ui.MainActivity.ACCENT) }
                }
            }
            else -> {
                val composer = o2 as q0.r
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    composer.c { app.family.ui.ScreenComposable(titleState.value as List<*>, 1)() }
                }
            }
        }
        return Unit
    }
}
