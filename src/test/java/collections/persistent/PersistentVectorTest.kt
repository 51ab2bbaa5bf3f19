package collections.persistent

import app.core.Predicate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Random

class PersistentVectorTest {
    private fun forward(list: List<*>): List<Any?> = list.listIterator().let { it -> buildList { while (it.hasNext()) add(it.next()) } }

    private fun backward(list: List<*>): List<Any?> =
        list.listIterator(list.size).let { it -> buildList { while (it.hasPrevious()) add(it.previous()) } }

    @Test
    fun appendInsertSetRemoveFilterIterateAcrossTailAndTrie() {
        // Appends past 32 (tail), 64 (two-level trie) and 1056 (three-level trie); every version stays as it was.
        var list: PersistentList<*> = PersistentVector.EMPTY
        val versions = ArrayList<PersistentList<*>>()
        for (i in 0 until 1100) {
            list = list.plus(i)
            if (i == 31 || i == 32 || i == 1060) versions.add(list)
        }
        assertEquals((0 until 1100).toList(), forward(list))
        assertEquals((0 until 1100).reversed().toList(), backward(list))
        assertEquals(listOf(32, 33, 1061), versions.map { it.size })
        assertEquals(1060, versions[2][1060])
        assertTrue(list.listIterator(1057).let { it.previous() == 1056 && it.next() == 1056 && it.next() == 1057 })

        // A full flat vector spills its last element when an insert lands inside it.
        val flat = versions[0].addAt(5, "x")
        assertEquals(listOf(0, 1, 2, 3, 4, "x") + (5..31).toList(), forward(flat))
        assertEquals((0..31).toList(), forward(versions[0]))

        // Random changes on both forms agree with an ArrayList, read forwards, backwards and by index.
        val random = Random(7)
        val expected = ArrayList<Any?>((0 until 40).toList())
        list = PersistentVector.EMPTY.plus(expected)
        repeat(400) { step ->
            val before = ArrayList(expected)
            val previous = list
            when (random.nextInt(5)) {
                0 -> { expected.add(step); list = list.plus(step) }
                1 -> { val i = random.nextInt(expected.size + 1); expected.add(i, -step); list = list.addAt(i, -step) }
                2 -> if (expected.isNotEmpty()) { val i = random.nextInt(expected.size); expected[i] = "s$step"; list = list.setAt(i, "s$step") }
                3 -> if (expected.isNotEmpty()) { val i = random.nextInt(expected.size); expected.removeAt(i); list = list.removeAt(i) }
                else -> { val m = 2 + random.nextInt(5); expected.removeAll { it is Int && it % m == 0 }; list = list.filter(Predicate { it is Int && it % m == 0 }) }
            }
            assertEquals(expected, forward(list))
            assertEquals(expected.reversed(), backward(list))
            assertEquals(expected, (0 until list.size).map { list[it] })
            assertEquals(before, forward(previous))
        }
        assertSame(list, list.filter(Predicate { false }))
    }

    @Test
    fun builderChangesThroughItsIterator() {
        val source = PersistentVector.EMPTY.plus((0 until 70).toList())
        val builder = source.builder()
        assertSame(source, builder.build())
        val it = builder.listIterator(0)
        while (it.hasNext()) {
            val value = it.next() as Int
            if (value % 3 == 0) it.remove() else if (value % 3 == 1) it.set(value * 10) else it.add("after$value")
        }
        val expected = (0 until 70).flatMap { v -> when (v % 3) { 0 -> emptyList(); 1 -> listOf(v * 10); else -> listOf(v, "after$v") } }
        val built = builder.build()
        assertEquals(expected, forward(built))
        assertEquals(expected.reversed(), backward(built))
        assertEquals((0 until 70).toList(), forward(source))
        // A change outside the iterator makes the iterator fail, and remove needs a returned element first.
        val stale = builder.listIterator(0)
        builder.add(1)
        assertTrue(runCatching { stale.next() }.exceptionOrNull() is ConcurrentModificationException)
        assertTrue(runCatching { builder.listIterator(0).remove() }.exceptionOrNull() is IllegalStateException)
        assertTrue(runCatching { source[70] }.exceptionOrNull() is IndexOutOfBoundsException)
    }
}
