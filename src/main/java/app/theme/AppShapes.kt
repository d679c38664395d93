/*
 * Defines rounded-corner shapes from 4 dp to 28 dp for app-wide use. Each shape is built by giving
 * one CornerSize to all four corners.
 */
package app.theme

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

object AppShapes {
    /**
     * let passes the same CornerSize to every corner, so extraLarge rounds each corner by 28 dp.
     */
    val extraLarge = CornerSize(28.dp).let { RoundedCornerShape(it, it, it, it) }

    init {
        RectangleShape
    }

    val extraSmall = CornerSize(4.dp).let { RoundedCornerShape(it, it, it, it) }
    val large = CornerSize(16.dp).let { RoundedCornerShape(it, it, it, it) }
    val medium = CornerSize(12.dp).let { RoundedCornerShape(it, it, it, it) }
    val small = CornerSize(8.dp).let { RoundedCornerShape(it, it, it, it) }
}
