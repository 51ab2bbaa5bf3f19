package app.pairing2

/**
 * Kind 0 reads titleState as a String and other kinds read it as a List. The state must hold the
 * matching type or the cast throws.
 */
class ScreenTimeItemLambda(val titleState: q0.s2_2, val kind: Int) : t6.f_2 {
    override fun a(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o2 as q0.r
                val changed = (o3 as Number).toInt()
                // skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    o7.b_2.u("Total Screen Time", titleState.value as String, 0.75f, j1.g0_2.d(4279094514L), composer, 3462)
                }
            }
            else -> {
                val composer = o2 as q0.r
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    o7.b_2.s(titleState.value as List<*>, composer, 0)
                }
            }
        }
        return Unit
    }
}
