package app.persistent

/**
 * key links the previous element and value the next; EndOfChain marks none.
 */
class PersistentMapEntry(val key: Any?, val value: Any?) {
    constructor() : this(EndOfChain, EndOfChain)
}
