package app.persistent

/** Walks a [PersistentOrderedSet] from its first element along the next links, in insertion order. */
class PersistentOrderedSetIterator<E>(
    private var nextElement: Any?,
    private val map: Map<E, PersistentMapEntry>
) : Iterator<E> {

    override fun hasNext(): Boolean = nextElement !== EndOfChain

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val element = nextElement as E
        // Each entry's value is the next element, or EndOfChain after the last. An element absent
        // from map throws NullPointerException.
        nextElement = map[element]!!.value
        return element
    }
}
