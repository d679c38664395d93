package app.theme

import app.theme.e_2
import r2.u_2

// Each style is built from five type-scale tokens of e_2
object AppTypography {
    /**
     * Tokens go in the order third, fifth, first, fourth, second of each group of five, here c, e,
     * a, d, b. Every style has the same null slots and final argument, so only the tokens differ.
     */
    val displayLarge = u_2(0L, e_2.c, e_2.e, null, e_2.a, e_2.d, null, null, e_2.b, 196441)

    val displayMedium = u_2(0L, e_2.h, e_2.j, null, e_2.f, e_2.i, null, null, e_2.g, 196441)

    val displaySmall = u_2(0L, e_2.m, e_2.o, null, e_2.k, e_2.n, null, null, e_2.l, 196441)

    val headlineLarge = u_2(0L, e_2.r, e_2.t, null, e_2.p, e_2.s, null, null, e_2.q, 196441)

    val headlineMedium = u_2(0L, e_2.w, e_2.y, null, e_2.u, e_2.x, null, null, e_2.v, 196441)

    val headlineSmall = u_2(0L, e_2.B, e_2.D, null, e_2.z, e_2.C, null, null, e_2.A, 196441)

    val titleLarge = u_2(0L, e_2.G, e_2.I, null, e_2.E, e_2.H, null, null, e_2.F, 196441)

    val titleMedium = u_2(0L, e_2.L, e_2.N, null, e_2.J, e_2.M, null, null, e_2.K, 196441)

    val titleSmall = u_2(0L, e_2.Q, e_2.S, null, e_2.O, e_2.R, null, null, e_2.P, 196441)

    val bodyLarge = u_2(0L, e_2.V, e_2.X, null, e_2.T, e_2.W, null, null, e_2.U, 196441)

    val bodyMedium = u_2(0L, e_2.a0, e_2.c0, null, e_2.Y, e_2.b0, null, null, e_2.Z, 196441)

    val bodySmall = u_2(0L, e_2.f0, e_2.h0, null, e_2.d0, e_2.g0, null, null, e_2.e0, 196441)

    val labelLarge = u_2(0L, e_2.k0, e_2.m0, null, e_2.i0, e_2.l0, null, null, e_2.j0, 196441)

    val labelMedium = u_2(0L, e_2.p0, e_2.r0, null, e_2.n0, e_2.q0, null, null, e_2.o0, 196441)

    val labelSmall = u_2(0L, e_2.u0, e_2.w0, null, e_2.s0, e_2.v0, null, null, e_2.t0, 196441)
}
