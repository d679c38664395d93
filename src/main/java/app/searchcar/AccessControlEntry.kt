package app.searchcar

/** A named list handed to a result dialog, such as the "papeletas" of a plate. */
data class AccessControlEntry<T>(val name: String, val list: List<T>)
