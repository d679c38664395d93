package ui.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * Defines the size of a corner of a geometric shape.
 */
interface CornerSize {
    /**
     * Compute the size in pixels of a corner radius of a shape.
     *
     * @param size size of the shape in pixels
     * @param density current screen density
     */
    fun computeCornerRadius(size: Size, density: Density): Float
}
