/*
 * Keeps an immutable set in insertion order on a persistent hash map in which each element maps to
 * an entry linking its previous and next elements, forming a doubly linked chain whose ends are
 * held in first and last (EndOfChain when empty). add appends after last, and remove unlinks an
 * element by rewriting its neighbours' entries and moving first or last when an end is removed.
 * Every change returns a new set.
 */
package app.persistent

import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentHashMapOf

class PersistentOrderedSet<E>(
    val first: Any?,
    val last: Any?,
    val map: PersistentMap<E, PersistentMapEntry>
) : AbstractSet<E>() {

    companion object {
        // Shared empty set
        @JvmField
        val EMPTY: PersistentOrderedSet<Nothing> =
            PersistentOrderedSet(EndOfChain, EndOfChain, persistentHashMapOf<Nothing, PersistentMapEntry>())
    }

    override val size: Int
        get() = this.map.size

    override fun contains(element: E): Boolean = this.map.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentOrderedSetIterator(this.first, this.map)

    fun remove(element: E): PersistentOrderedSet<E> {
        // An absent element returns this same instance.
        val internalEntry = map[element] ?: return this
        val newMap = map.remove(element)
        val key = internalEntry.key
        val value = internalEntry.value
        var updatedMap = newMap
        // Example: in a, b, c, removing b (key a, value c) makes a's entry (EndOfChain, c) and c's
        // entry (a, EndOfChain).
        if (key !== EndOfChain) {
            val entryPrevious = updatedMap[key as E]!!
            updatedMap = updatedMap.put(key, PersistentMapEntry(entryPrevious.key, value))
        }
        if (value !== EndOfChain) {
            val entryPrevious = updatedMap[value as E]!!
            updatedMap = updatedMap.put(value, PersistentMapEntry(key, entryPrevious.value))
        }
        // Removing the head promotes its successor, and removing the only element leaves both ends
        // EndOfChain.
        val newFirst = if (key === EndOfChain) value else this.first
        val newLast = if (value === EndOfChain) key else this.last
        return PersistentOrderedSet(newFirst, newLast, updatedMap)
    }

    fun add(element: E): PersistentOrderedSet<E> {
        if (map.containsKey(element)) return this
        // The first element has both links EndOfChain.
        if (isEmpty()) return PersistentOrderedSet(element, element, this.map.put(element, PersistentMapEntry()))
        // The set is non-empty here, so last is a real element that has an entry.
        val oldLast = this.last as E
        val oldLastEntry = map[oldLast]!!
        val newMap = map
            .put(oldLast, PersistentMapEntry(oldLastEntry.key, element))
            .put(element, PersistentMapEntry(oldLast, EndOfChain))
        return PersistentOrderedSet(this.first, element, newMap)
    }
}
