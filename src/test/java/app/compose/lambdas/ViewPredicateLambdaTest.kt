package app.compose.lambdas

import android.view.View
import androidx.compose.ui.focus.FocusRequester
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewPredicateLambdaTest {
    @Test
    fun focusCasesHandTheCapturedDirectionToTheNode() {
        val seen = ArrayList<Int>()
        val node = object : h1.t_2(FocusRequester()) {
            override fun M0(direction: Int): Boolean {
                seen += direction
                return direction == 7
            }
        }
        assertEquals(true, ViewPredicateLambda(7, 0).invoke(node))
        assertEquals(false, ViewPredicateLambda(3, 9).invoke(node))
        assertEquals(listOf(7, 3), seen)
    }

    @Test
    fun viewCaseMatchesOnlyTheCapturedId() {
        val view = View(RuntimeEnvironment.getApplication()).apply { id = 42 }
        assertEquals(true, ViewPredicateLambda(42, 1).invoke(view))
        assertEquals(false, ViewPredicateLambda(41, 1).invoke(view))
    }

    @Test
    fun prefetchCaseQueuesTheIndexAndTheNextOneOnlyWithAHandle() {
        val scope = c0.a0_2(c0.PrefetchState("scheduler", "handle"))
        ViewPredicateLambda(b0.y_2(), 4).invoke(scope)
        assertEquals(listOf(4, 5), scope.a.map { it.index })
        assertTrue(scope.a.all { it.handle == "handle" && it.scheduler == "scheduler" })

        val noHandle = c0.a0_2(c0.PrefetchState("scheduler", null))
        ViewPredicateLambda(b0.y_2(), 4).invoke(noHandle)
        assertTrue(noHandle.a.isEmpty())
    }
}
