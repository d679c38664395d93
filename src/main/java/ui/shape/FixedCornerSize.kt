/*
 * Gives a corner radius as a fixed dp value, ignoring the shape's size.
 */
package ui.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Corner size given as a fixed dp value.
 */
data class FixedCornerSize(
    val size: Dp
) : CornerSize {
    /**
     * The qualified name picks the Dp property, since the parameter size shadows it; 8.dp at
     * density 2 gives 16 px.
     */
    override fun computeCornerRadius(size: Size, density: Density) =
        with(density) { this@FixedCornerSize.size.toPx() }

    override fun toString(): String = "CornerSize(size = ${size.value}.dp)"
}
