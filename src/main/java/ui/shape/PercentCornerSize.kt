package ui.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * Corner size given as a percentage of the smaller dimension of the shape.
 */
data class PercentCornerSize(
    val percent: Float
) : CornerSize {
    init {
        // Both ends are inclusive; NaN passes because every comparison with it is false.
        require(!(percent < 0f || percent > 100f))
        { "The percent should be in the range of [0, 100]" }
    }

    /**
     * 50% of a 100x40 shape gives 20px, half the smaller side.
     */
    override fun computeCornerRadius(size: Size, density: Density) =
        percent / 100f * size.minDimension

    override fun toString(): String = "CornerSize(size = $percent%)"
}
