package app.persistent

import androidx.databinding.a_2
import l1.c_2

/**
 * Insertion-ordered set: map links each element to its neighbours, while first and last hold the
 * two ends.
 */
class PersistentOrderedSet<E>(
    val first: Any?,
    val last: Any?,
    val map: c_2<E, PersistentMapEntry>
) : df.f_2<E>(), k1.b_2<E> {

    companion object {
        // Shared empty set
        @JvmField
        val EMPTY: PersistentOrderedSet<Nothing> =
            PersistentOrderedSet(a_2.G, a_2.G, c_2.H as c_2<Nothing, PersistentMapEntry>)
    }

    override val size: Int
        get() = this.map.size

    override fun contains(element: E): Boolean = this.map.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentOrderedSetIterator(this.first, this.map)

    /**
     * An absent element returns this same set; otherwise the element is unlinked and its
     * neighbours are joined.
     */
    override fun remove(element: E): PersistentOrderedSet<E> {
        val internalEntry = map[element] ?: return this
        val internalHash = element.hashCode()
        val oldRoot = map.F
        val newRoot = oldRoot.v(internalHash, 0, element)
        // An unchanged root reuses the map; a null root yields the shared empty map, else size
        // drops by one.
        val newMap = if (oldRoot !== newRoot) {
            if (newRoot == null) {
                c_2.H as c_2<E, PersistentMapEntry>
            } else {
                c_2(newRoot, this.map.size - 1)
            }
        } else {
            this.map
        }
        val key = internalEntry.key
        val value = internalEntry.value
        var updatedMap = newMap
        // The predecessor's next now skips the removed element.
        if (key !== a_2.G) {
            val entryPrevious = updatedMap[key as E]!!
            updatedMap = updatedMap.a(key, PersistentMapEntry(entryPrevious.key, value))
        }
        // The successor's previous now points to the removed element's predecessor.
        if (value !== a_2.G) {
            val entryPrevious = updatedMap[value as E]!!
            updatedMap = updatedMap.a(value, PersistentMapEntry(key, entryPrevious.value))
        }
        // Removing an end moves that end to the neighbour.
        val newFirst = if (key === a_2.G) value else this.first
        val newLast = if (value === a_2.G) key else this.last
        return PersistentOrderedSet(newFirst, newLast, updatedMap)
    }

    /**
     * Appends at the end; a duplicate returns this set unchanged.
     */
    override fun v(element: E): PersistentOrderedSet<E> {
        if (map.containsKey(element)) return this
        // A sole element is both first and last, with no neighbours.
        if (isEmpty()) return PersistentOrderedSet(element, element, this.map.a(element, PersistentMapEntry()))
        val oldLast = this.last as E
        val oldLastEntry = map[oldLast]!!
        // The old last gains the new element as next, and the new one links back to it.
        val newMap = map
            .a(oldLast, PersistentMapEntry(oldLastEntry.key, element))
            .a(element, PersistentMapEntry(oldLast, a_2.G))
        return PersistentOrderedSet(this.first, element, newMap)
    }
}
