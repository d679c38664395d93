package app.theme

import w2.e_2
import w2.n_2
import w2.o_2

object AppFonts {
    val primaryFontFamily: o_2 = e_2.G
    /**
     * Same value as primaryFontFamily; changing one changes both.
     */
    val secondaryFontFamily = primaryFontFamily
    val regularFontWeight: n_2 =  n_2.I
    val mediumFontWeight: n_2 = n_2.H
}
