package app.screen

import android.widget.Magnifier
import app.viewmodel.AppUsageStat
import app.viewmodel.UsageViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.tasks.await

/** Collects [owner] to completion, discarding every value. */
suspend fun collectFlow(owner: kotlinx.coroutines.flow.Flow<*>) {
    owner.collect()
}

/** Runs the scoped block of [repository]. */
suspend fun launchRepository(repository: i0.i) {
    kotlinx.coroutines.coroutineScope(i0.h_2(repository, null))
}

/** Collects the shared flow behind [report]; this never completes normally. */
suspend fun runReport(report: n0.m4_2) =
    f7.i0_2.i(report.r.a, f7.x_2(5, kotlin.jvm.internal.Ref.ObjectRef(), report))

/** Runs the stored handler block if there is one, otherwise the event handler. */
suspend fun runOverlay(overlay: t1.g0_2) {
    // The handler is read once so the null check and the call use the same value.
    val handler = overlay.t
    if (handler != null) {
        (handler as suspend (t1.g0_2) -> Unit)(overlay)
    } else {
        with(overlay.u) { overlay.invoke() }
    }
}

/** Waits for each draw signal and refreshes the magnifier on the next frame; loops forever. */
suspend fun runPanel(panel: w.q0_2) {
    // There is no exit condition, so only cancellation or an exception ends this loop.
    while (true) {
        panel.B?.a()
        if (panel.w_3 != null) {
            androidx.compose.runtime.withFrameNanos(a1.c_2(w.j_2.d))
            // The magnifier is read again with ?. because it may have been cleared while this
            // coroutine was suspended waiting for the frame.
            panel.w_3?.let { (it.b as Magnifier).update() }
        }
    }
}

/** Loads the child's location history and publishes the screen-time text and the usage breakdown. */
suspend fun yieldUsage(viewModel: UsageViewModel) {
    // Any failure, including the query, is only printed, and then neither the screen-time text nor
    // the breakdown is published.
    try {
        val snapshot = viewModel.db.collection("location_history").whereEqualTo("child_id", "sample_child_id_placeholder").get().await()
        val points = snapshot.size(); val hours = points / 12; val minutes = points % 12 * 5
        viewModel.screenTimeText.g("${hours}h ${minutes}m")
        viewModel.categoryUsage.h(null, listOf(
            AppUsageStat("Social Media", 0.65f, "#0DCCF2"),
            AppUsageStat("Games", 0.25f, "#00C853"),
            AppUsageStat("Education", 0.10f, "#FFD600")
        ))
    } catch (e: Exception) { e.printStackTrace() }
}

suspend fun yieldSync(manager: v.v0_2) {
    v.v0_2.m(manager)
}

/** Collects the shared flow behind [summary]; this never completes normally. */
suspend fun yieldSummary(summary: w.u_2) =
    f7.i0_2.i(summary.r.a, g0.l_2(kotlin.jvm.internal.Ref.ObjectRef(), kotlin.jvm.internal.Ref.ObjectRef(), kotlin.jvm.internal.Ref.ObjectRef(), summary, 2))

suspend fun yieldSettings(settings: w.a0_2) {
    h6.b0_2.E(settings, null)
}
