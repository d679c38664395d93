package app.persistent

/** Marks the missing neighbour at either end of a [PersistentOrderedSet]'s chain. */
object EndOfChain
