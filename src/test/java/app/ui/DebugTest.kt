package app.ui

import androidx.compose.runtime.Recomposer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DebugTest {
    fun run(tag: String) {
        val s = AppScreen()
        var fired = 0
        android.view.Choreographer.getInstance().postFrameCallback { fired++ }
        var uiFired = 0
        val ui = androidx.compose.ui.platform.AndroidUiDispatcher.CurrentThread
        kotlinx.coroutines.CoroutineScope(ui).launch { androidx.compose.runtime.withFrameNanos { uiFired++ } }
        s.idle(200)
        val d = ui[kotlin.coroutines.ContinuationInterceptor] as androidx.compose.ui.platform.AndroidUiDispatcher
        println("$tag fired=$fired uiFired=$uiFired disp=${System.identityHashCode(d)} dch=${System.identityHashCode(d.choreographer)} ch=${System.identityHashCode(android.view.Choreographer.getInstance())}")
        s.click("Register")
        val infos = Recomposer.runningRecomposers.value
        println("$tag recomposers=${infos.size} " + infos.map { runBlocking { it.state.first() } to it.changeCount })
        println("$tag TEXTS " + s.texts())
        println("$tag looper=" + android.os.Looper.getMainLooper() + " " + System.identityHashCode(android.os.Looper.getMainLooper()) + " choreo=" + System.identityHashCode(android.view.Choreographer.getInstance()))
        s.close()
    }
    @Test fun a() = run("A")
    @Test fun b() = run("B")
}
