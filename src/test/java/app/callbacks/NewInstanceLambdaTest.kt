/*
 * Checks that each NewInstanceLambda.INSTANCE call returns a fresh Holder, so a value written into
 * one never shows up in the next.
 */
package app.callbacks

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test

class NewInstanceLambdaTest {
    @Test
    fun everyCallGivesANewEmptyHolder() {
        val first = NewInstanceLambda.INSTANCE.invoke() as Holder
        first.value = "used"
        val second = NewInstanceLambda.INSTANCE.invoke() as Holder
        assertNotSame(first, second)
        assertNull(second.value)
    }
}
