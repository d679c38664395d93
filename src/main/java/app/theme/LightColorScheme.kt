/*
 * Exposes the listed color roles of the Material 3 default light scheme as plain fields, all read
 * from one private scheme. That scheme is built when the object is first used, so the values stay
 * fixed. They do not follow dynamic color or later theme changes.
 */
package app.theme

import androidx.compose.material3.lightColorScheme

object LightColorScheme {
    /**
     * lightColorScheme() is called with no arguments, so each role below takes the library's light
     * default. Arguments passed here would flow into every field.
     */
    private val scheme = lightColorScheme()

    val primary = scheme.primary
    val onPrimary = scheme.onPrimary
    val primaryContainer = scheme.primaryContainer
    val onPrimaryContainer = scheme.onPrimaryContainer
    val inversePrimary = scheme.inversePrimary
    val secondary = scheme.secondary
    val onSecondary = scheme.onSecondary
    val secondaryContainer = scheme.secondaryContainer
    val onSecondaryContainer = scheme.onSecondaryContainer
    val tertiary = scheme.tertiary
    val onTertiary = scheme.onTertiary
    val tertiaryContainer = scheme.tertiaryContainer
    val onTertiaryContainer = scheme.onTertiaryContainer
    val background = scheme.background
    val onBackground = scheme.onBackground
    val surface = scheme.surface
    val onSurface = scheme.onSurface
    val surfaceVariant = scheme.surfaceVariant
    val onSurfaceVariant = scheme.onSurfaceVariant
    val outline = scheme.outline
    val outlineVariant = scheme.outlineVariant
    val error = scheme.error
    val onError = scheme.onError
    val errorContainer = scheme.errorContainer
    val onErrorContainer = scheme.onErrorContainer
    val inverseSurface = scheme.inverseSurface
    val inverseOnSurface = scheme.inverseOnSurface
    val surfaceTint = scheme.surfaceTint
}
