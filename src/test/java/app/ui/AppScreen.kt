package app.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/** MainActivity under Robolectric, read and driven through its Compose semantics, as a user would. */
class AppScreen {
    init {
        // Compose's main-thread dispatcher outlives each test's looper, with the frame and trampoline
        // it had posted dropped but still marked as scheduled: clear the marks so it posts again.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(main, false)
        }
    }

    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()

    init {
        idle()
    }

    /** Lets frames, animations and coroutines run for a bounded time. */
    fun idle(millis: Long = 1000) {
        repeat((millis / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    private fun root(): ViewRootForTest {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }

    private fun nodes(merged: Boolean): List<SemanticsNode> {
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        val owner = root().semanticsOwner
        return walk(if (merged) owner.rootSemanticsNode else owner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.texts() =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts on screen, in order. */
    fun texts(): List<String> = nodes(false).flatMap { it.texts() }

    /** Clicks the clickable element that shows text. */
    fun click(text: String) {
        val node = nodes(true).first { text in it.texts() && SemanticsActions.OnClick in it.config }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types value into the text field labelled label. */
    fun type(label: String, value: String) {
        val node = nodes(true).first { label in it.texts() && SemanticsActions.SetText in it.config }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle(200)
    }

    fun close() {
        controller.pause().stop().destroy()
    }
}
