package app.theme

import app.theme.c_2

object DarkColorScheme {
    val primary = c_2.m
    val onPrimary = c_2.e
    val primaryContainer = c_2.g
    val onPrimaryContainer = c_2.l
    val inversePrimary = c_2.x
    val secondary = c_2.j
    val onSecondary = c_2.i
    val secondaryContainer = c_2.b
    val onSecondaryContainer = c_2.a
    val tertiary = c_2.t
    val onTertiary = c_2.s
    val tertiaryContainer = c_2.A
    val onTertiaryContainer = c_2.z
    /**
     * Same value as onSecondary; members are set in declaration order, so an alias must follow its
     * source.
     */
    val background = onSecondary
    val onBackground = c_2.n
    val surface = c_2.H
    val onSurface = c_2.G
    val surfaceVariant = c_2.o
    val onSurfaceVariant = c_2.q
    val outline = c_2.w
    val outlineVariant = c_2.y
    val error = c_2.h
    val onError = c_2.D
    val errorContainer = c_2.F
    /**
     * Equals primary, so changing primary changes both.
     */
    val onErrorContainer = primary
    val inverseSurface = c_2.r
    val inverseOnSurface = c_2.K
    val surfaceTint = c_2.M
}
