/*
 * Exposes the text styles of a default Material 3 Typography as named fields. This lets callers
 * read fixed styles without going through the theme.
 */
package app.theme

import androidx.compose.material3.Typography

object AppTypography {
    /**
     * It is built once with no arguments, so every style below keeps the library defaults. Passing
     * overrides here would change all of them together.
     */
    private val typography = Typography()

    val displayLarge = typography.displayLarge

    val displayMedium = typography.displayMedium

    val displaySmall = typography.displaySmall

    val headlineLarge = typography.headlineLarge

    val headlineMedium = typography.headlineMedium

    val headlineSmall = typography.headlineSmall

    val titleLarge = typography.titleLarge

    val titleMedium = typography.titleMedium

    val titleSmall = typography.titleSmall

    val bodyLarge = typography.bodyLarge

    val bodyMedium = typography.bodyMedium

    val bodySmall = typography.bodySmall

    val labelLarge = typography.labelLarge

    val labelMedium = typography.labelMedium

    val labelSmall = typography.labelSmall
}
