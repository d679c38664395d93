package app.theme

import app.theme.c_2

object LightColorScheme {
    val primary = c_2.i
    val onPrimary = c_2.f
    val primaryContainer = c_2.d
    val onPrimaryContainer = c_2.j
    val inversePrimary = c_2.w
    val secondary = c_2.k
    /**
     * Same value as secondary; members are set in declaration order, so an alias must follow its
     * source.
     */
    val onSecondary = secondary
    val secondaryContainer = c_2.c
    val onSecondaryContainer = c_2.g
    val tertiary = c_2.u
    val onTertiary = c_2.y
    val tertiaryContainer = c_2.B
    val onTertiaryContainer = c_2.F
    /**
     * Equals onSecondary, and so secondary.
     */
    val background = onSecondary
    val onBackground = c_2.q
    val surface = c_2.I
    val onSurface = c_2.M
    val surfaceVariant = c_2.p
    val onSurfaceVariant = c_2.n
    val outline = c_2.x
    val outlineVariant = c_2.v
    val error = c_2.h
    val onError = c_2.E
    val errorContainer = c_2.C
    val onErrorContainer = primary
    val inverseSurface = onSurfaceVariant
    val inverseOnSurface = c_2.L
    val surfaceTint = c_2.J
}
