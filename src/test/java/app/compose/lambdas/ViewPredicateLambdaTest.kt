/*
 * Tests ViewPredicateLambda cases: a focus node asked for a direction, a View matched by id, and a
 * prefetch case that queues requests only when the prefetch state has a handle.
 */
package app.compose.lambdas

import android.view.View
import androidx.compose.ui.focus.FocusRequester
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewPredicateLambdaTest {
    @Test
    fun focusAndViewCasesMatchTheCapturedValue() {
        val seen = ArrayList<Int>()
        val node = object : h1.t_2(FocusRequester()) {
            // Records each direction asked and answers true only for 7.
            override fun M0(direction: Int) = seen.add(direction) && direction == 7
        }
        // Case 0 with 7 and case 9 with 3 both ask the node, so seen gets 7 then 3, and only 7
        // matches.
        assertEquals(listOf(true, false), listOf(ViewPredicateLambda(7, 0), ViewPredicateLambda(3, 9)).map { it.invoke(node) })
        assertEquals(listOf(7, 3), seen)
        val view = View(RuntimeEnvironment.getApplication()).apply { id = 42 }
        // Case 1 matches the view whose id equals the captured value, 42.
        assertEquals(listOf(true, false), listOf(42, 41).map { ViewPredicateLambda(it, 1).invoke(view) })
    }

    @Test
    fun prefetchCaseQueuesTheIndexAndTheNextOneOnlyWithAHandle() {
        val scope = c0.a0_2(c0.PrefetchState("scheduler", "handle"))
        ViewPredicateLambda(b0.y_2(), 4).invoke(scope)
        // The index 4 and the next one, 5, are queued, each with the state's scheduler and handle.
        assertEquals(listOf(4, 5), scope.a.map { it.index })
        assertTrue(scope.a.all { it.handle == "handle" && it.scheduler == "scheduler" })
        val noHandle = c0.a0_2(c0.PrefetchState("scheduler", null))
        ViewPredicateLambda(b0.y_2(), 4).invoke(noHandle)
        // With a null handle nothing is queued.
        assertTrue(noHandle.a.isEmpty())
    }
}
