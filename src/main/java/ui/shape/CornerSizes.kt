package ui.shape

object CornerSizes {
    /**
     * Not referenced by the code in this object.
     */
    const val DEFAULT = 0

    init {
        // Instance built when the class loads; the result is not kept.
        PercentCornerSize(50f)
    }
}
