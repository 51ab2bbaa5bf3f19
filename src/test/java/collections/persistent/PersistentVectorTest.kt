/*
 * Exercises PersistentVector against plain lists. Every version produced by plus, addAt, setAt,
 * removeAt and filter is read forward, backward and by index, and older versions are rechecked to
 * show they did not change. A seeded random run compares 400 mixed changes with an ArrayList. A
 * second test edits through a builder's list iterator and checks its failure cases.
 */
package collections.persistent

import app.core.Predicate
import org.junit.Assert.*
import org.junit.Test
import java.util.Random

class PersistentVectorTest {
    /**
     * Reading three ways catches a structure whose iterators and index lookup disagree, including
     * backward iteration started at size.
     */
    private fun assertReads(expected: List<Any?>, list: List<*>) {
        val forward = list.listIterator()
        assertEquals(expected, buildList { while (forward.hasNext()) add(forward.next()) })
        val backward = list.listIterator(list.size)
        assertEquals(expected.reversed(), buildList { while (backward.hasPrevious()) add(backward.previous()) })
        assertEquals(expected, list.indices.map { list[it] })
    }

    @Test
    fun appendInsertSetRemoveFilterIterateAcrossTailAndTrie() {
        // Past 32 (tail), 64 and 1056 (deeper tries); every earlier version stays as it was.
        var list: PersistentList<*> = PersistentVector.EMPTY
        // Each version is captured right after its plus, so versions[i] holds 0..i.
        val versions = (0 until 1100).map { list = list.plus(it); list }
        assertReads((0 until 1100).toList(), list)
        assertReads((0..1060).toList(), versions[1060])
        // Inserting into a full flat vector spills its last element.
        assertReads(listOf(0, 1, 2, 3, 4, "x") + (5..31).toList(), versions[31].addAt(5, "x"))
        // The insert above produced 33 elements (0..4, then x, then 5..31 shifted one place), yet
        // versions[31] still reads its 32 elements 0..31.
        assertReads((0..31).toList(), versions[31])

        // Random changes agree with an ArrayList and leave the previous version as it was.
        val random = Random(7)
        val expected = ArrayList<Any?>((0 until 40).toList())
        list = PersistentVector.EMPTY.plus(expected)
        repeat(400) { step ->
            val before = ArrayList(expected)
            val previous = list
            // The filter case shows that filter drops the elements matching the predicate,
            // mirroring removeAll on the ArrayList.
            when (random.nextInt(5)) {
                0 -> { expected.add(step); list = list.plus(step) }
                1 -> { val i = random.nextInt(expected.size + 1); expected.add(i, -step); list = list.addAt(i, -step) }
                2 -> if (expected.isNotEmpty()) { val i = random.nextInt(expected.size); expected[i] = "s$step"; list = list.setAt(i, "s$step") }
                3 -> if (expected.isNotEmpty()) { val i = random.nextInt(expected.size); expected.removeAt(i); list = list.removeAt(i) }
                else -> { val m = 2 + random.nextInt(5); expected.removeAll { it is Int && it % m == 0 }; list = list.filter(Predicate { it is Int && it % m == 0 }) }
            }
            assertReads(expected, list)
            assertReads(before, previous)
        }
        // Filtering with a predicate that matches nothing returns the same instance rather than a
        // copy.
        assertSame(list, list.filter(Predicate { false }))
    }

    @Test
    fun builderChangesThroughItsIterator() {
        val source = PersistentVector.EMPTY.plus((0 until 70).toList())
        val builder = source.builder()
        // An unchanged builder builds back the very vector it came from.
        assertSame(source, builder.build())
        val it = builder.listIterator(0)
        while (it.hasNext()) {
            val value = it.next() as Int
            // Each group 0, 1, 2 becomes 10, 2, after2: the multiple of 3 is removed, the next
            // value is multiplied by 10, and the third gets a string inserted after it.
            if (value % 3 == 0) it.remove() else if (value % 3 == 1) it.set(value * 10) else it.add("after$value")
        }
        assertReads((0 until 70).flatMap { v -> when (v % 3) { 0 -> emptyList(); 1 -> listOf(v * 10); else -> listOf(v, "after$v") } }, builder.build())
        assertReads((0 until 70).toList(), source)
        // A change outside the iterator makes it fail; remove needs a returned element first.
        val stale = builder.listIterator(0)
        builder.add(1)
        assertTrue(runCatching { stale.next() }.exceptionOrNull() is ConcurrentModificationException)
        assertTrue(runCatching { builder.listIterator(0).remove() }.exceptionOrNull() is IllegalStateException)
        // source holds the 70 elements 0..69, so index 70 is past the end.
        assertTrue(runCatching { source[70] }.exceptionOrNull() is IndexOutOfBoundsException)
    }
}
