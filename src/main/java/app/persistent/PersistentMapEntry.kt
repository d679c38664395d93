package app.persistent

import androidx.databinding.a_2

/**
 * key links the previous element and value the next; a_2.G marks none.
 */
class PersistentMapEntry(val key: Any?, val value: Any?) {
    constructor() : this(a_2.G, a_2.G)
}
