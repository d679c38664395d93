package autofill

/**
 * Holds no state: any two instances compare equal.
 */
class AutofillKey {

    /**
     * True for any AutofillKey; false for null or other types.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        else if (other !is AutofillKey)
            return false
        return true
    }

    override fun hashCode(): Int {
        return AutofillKey::class.hashCode()
    }
}
