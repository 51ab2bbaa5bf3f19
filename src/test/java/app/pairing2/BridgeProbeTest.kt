package app.pairing2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BridgeProbeTest {
    @Test
    fun bridge() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val visible = mutableStateOf(false)
        controller.get().setContent {
            Column {
                androidx.compose.material3.OutlinedButton(onClick = {}, content = y0.d_2(3, OnboardingButtons.GOOGLE_BUTTON, true).fn())
                val focused = androidx.compose.runtime.remember { mutableStateOf(true) }
                y0.d_2(2, SurfaceContent({ visible.value = !visible.value }, visible.value, Color.Cyan.value.toLong(), focused), true).fn<@androidx.compose.runtime.Composable () -> Unit>()()
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        fun find(v: View): ViewRootForTest? = if (v is ViewRootForTest) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val root = find(controller.get().window.decorView)!!
        fun walk(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        val texts = walk(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        println("TEXTS: $texts")
        assertTrue(texts.contains("Continue with Google"))
        
        visible.value = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
