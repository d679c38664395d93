/*
 * Holds app-wide font settings: both families resolve to platform sans-serif, with normal and
 * medium weights.
 */
package app.theme

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object AppFonts {
    val primaryFontFamily: FontFamily = FontFamily.SansSerif
    val secondaryFontFamily = primaryFontFamily
    val regularFontWeight: FontWeight =  FontWeight.Normal
    val mediumFontWeight: FontWeight = FontWeight.Medium
}
