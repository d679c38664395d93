package app.theme

import ui.shape.c_2
import ui.shape.e_2
import ui.shape.f_2

object AppShapes {
    /**
     * Each shape passes one c_2 value to all four arguments of e_2.
     */
    val extraLarge = c_2(28.0f).let { e_2(it, it, it, it) }

    init {
        // Reads f_2.a, which initializes f_2 before the remaining shapes
        f_2.a
    }

    val extraSmall = c_2(4.0f).let { e_2(it, it, it, it) }
    val large = c_2(16.0f).let { e_2(it, it, it, it) }
    val medium = c_2(12.0f).let { e_2(it, it, it, it) }
    val small = c_2(8.0f).let { e_2(it, it, it, it) }
}
