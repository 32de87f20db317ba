/*
 * Draws one toolbar icon through invoke, with the branch chosen by variant. Any value other than 0
 * to 4 falls into the last branch, which draws the same as variant 2. p1 is the composer and p2
 * holds the incoming bits. The reload branches only pick a tint from active. The share and more
 * branches run a fixed setup sequence around the icon and, when active, add a call sized by 8 plus
 * text from x1.c_2.c. Branches in each pair differ only in their numeric group keys, so a change
 * to one belongs in its twin too.
 */
package app.bond.ui

import app.bond.icons.ServiceIcons

/**
 * Toolbar icons: the filter reset icon (variants 0 and 3), the share action (variants 1 and 4)
 * and the more action (variants 2 and 5). For the actions, [active] also shows a label.
 */
class ToolbarActions(
    val variant: Int,
    val active: Boolean
) : (Any?, Any?) -> Any? {

    /**
     * Every branch casts p1 and p2 first, so a non-composer p1 or a non-Number p2 throws before
     * anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as M.p_2
                // Only bits 0x3 of p2 are read. A value of 2 there, as with p2 = 6, lets E()
                // decide whether S() runs instead of drawing; 0, 1 or 3 always draw.
                if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    val painter = x.c0_2.c(ServiceIcons.Reload.icon(), composer)
                    val iconTint: Long
                    // Active picks field a of the K.h0_2 value from composer.k(K.j0_2.a) and
                    // inactive picks field B. Each pick sits in its own X/q pair with its own key,
                    // so both arms stay balanced.
                    if (active) {
                        composer.X(1702214997)
                        iconTint = (composer.k(K.j0_2.a) as K.h0_2).a
                        composer.q(false)
                    } else {
                        composer.X(1702317390)
                        iconTint = (composer.k(K.j0_2.a) as K.h0_2).B
                        composer.q(false)
                    }
                    // Only the painter and the chosen tint vary between calls; the text and the
                    // two numeric arguments are fixed.
                    K.L0_2.a(painter, "dismiss filters button", null, iconTint, composer, 48, 4)
                }
            }
            1 -> {
                val composer = p1 as M.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    val alignment = Y.b_2.C
                    // The sequence runs in a fixed order, opening with these two Y calls and
                    // ending with q7.f.n and q at the end of the branch. The share and more
                    // branches repeat it verbatim, so a step added or removed here must match in
                    // all four.
                    composer.Y(-483455358)
                    val modifier = Y.l_2.a
                    val measurePolicy = v.r_2.a(v.j_2.c, alignment, composer)
                    composer.Y(-1323940314)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val nodeFactory = t0.i_2.b
                    val content = r0.V_2.h(modifier)
                    composer.b0()
                    // Exactly one of l and k0 runs: l receives nodeFactory when O is true, and k0
                    // runs otherwise.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, measurePolicy, t0.i_2.e)
                    M.d_2.R(composer, localMap, t0.i_2.d)
                    val setCompositeKeyHash = t0.i_2.f
                    // u runs when O is true, or when N returns a value not equal to
                    // compositeKeyHash; with O false and an equal value it is skipped.
                    if (composer.O || composer.N() != compositeKeyHash) {
                        Y3.i_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Y3.i_2.v(0, content, M.A0_2(composer), composer, 2058660585)
                    val painter = x.c0_2.c(ServiceIcons.Share.icon(), composer)
                    // The one constant color is passed to both the icon call and the m8.l_2.u
                    // call, so both get the same value.
                    val iconColor = e0.s_2.c
                    // The flag value 3120 here differs from the 48 used by the reload and more
                    // icons.
                    K.L0_2.a(painter, "share", null, iconColor, composer, 3120, 4)
                    composer.X(-1864167898)
                    // With active false nothing follows the icon, but the X call above and the q
                    // call at the end still run as a pair.
                    if (active) {
                        a.a_2.g(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8))
                        // The text comes from x1.c_2.c with a fixed id. Besides the color, only
                        // the M0.i_2(3) argument and the fixed numbers are set; the nulls, zeros
                        // and false are passed as is.
                        m8.l_2.u(
                            x1.c_2.c(2131820952, composer), null, iconColor, null, M0.i_2(3), 0, false, 0, 0,
                            null, composer, 384, 8122
                        )
                    }
                    // q7.f.n and q run on both arms of active, after the optional label, closing
                    // what the setup sequence opened.
                    q7.f.n(composer, false, false, true, false)
                    composer.q(false)
                }
            }
            2 -> {
                val composer = p1 as M.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    val alignment = Y.b_2.C
                    composer.Y(-483455358)
                    val modifier = Y.l_2.a
                    val measurePolicy = v.r_2.a(v.j_2.c, alignment, composer)
                    composer.Y(-1323940314)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val nodeFactory = t0.i_2.b
                    val content = r0.V_2.h(modifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, measurePolicy, t0.i_2.e)
                    M.d_2.R(composer, localMap, t0.i_2.d)
                    val setCompositeKeyHash = t0.i_2.f
                    if (composer.O || composer.N() != compositeKeyHash) {
                        Y3.i_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Y3.i_2.v(0, content, M.A0_2(composer), composer, 2058660585)
                    val painter = x.c0_2.c(ServiceIcons.More.icon(), composer)
                    val localColors = K.j0_2.a
                    // Unlike the share branch, the color is field d of the K.h0_2 value read
                    // through composer.k, and it is read again for the label below.
                    K.L0_2.a(painter, "more", null, (composer.k(localColors) as K.h0_2).d, composer, 48, 4)
                    composer.X(-1864119866)
                    if (active) {
                        a.a_2.g(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8))
                        m8.l_2.u(
                            x1.c_2.c(2131820863, composer), null, (composer.k(localColors) as K.h0_2).d, null,
                            M0.i_2(3), 0, false, 0, 0, null, composer, 0, 8122
                        )
                    }
                    q7.f.n(composer, false, false, true, false)
                    composer.q(false)
                }
            }
            3 -> {
                val composer = p1 as M.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    val painter = x.c0_2.c(ServiceIcons.Reload.icon(), composer)
                    val iconTint: Long
                    if (active) {
                        // Only these two keys differ from variant 0; they are kept distinct from
                        // that branch's keys.
                        composer.X(2082723332)
                        iconTint = (composer.k(K.j0_2.a) as K.h0_2).a
                        composer.q(false)
                    } else {
                        composer.X(2082825725)
                        iconTint = (composer.k(K.j0_2.a) as K.h0_2).B
                        composer.q(false)
                    }
                    K.L0_2.a(painter, "dismiss filters button", null, iconTint, composer, 48, 4)
                }
            }
            4 -> {
                val composer = p1 as M.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    val alignment = Y.b_2.C
                    composer.Y(-483455358)
                    val modifier = Y.l_2.a
                    val measurePolicy = v.r_2.a(v.j_2.c, alignment, composer)
                    composer.Y(-1323940314)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val nodeFactory = t0.i_2.b
                    val content = r0.V_2.h(modifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, measurePolicy, t0.i_2.e)
                    M.d_2.R(composer, localMap, t0.i_2.d)
                    val setCompositeKeyHash = t0.i_2.f
                    if (composer.O || composer.N() != compositeKeyHash) {
                        Y3.i_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Y3.i_2.v(0, content, M.A0_2(composer), composer, 2058660585)
                    val painter = x.c0_2.c(ServiceIcons.Share.icon(), composer)
                    val iconColor = e0.s_2.c
                    K.L0_2.a(painter, "share", null, iconColor, composer, 3120, 4)
                    // This key is the only difference from variant 1; the setup sequence, color
                    // and label follow that branch exactly.
                    composer.X(256465168)
                    if (active) {
                        a.a_2.g(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8))
                        m8.l_2.u(
                            x1.c_2.c(2131820952, composer), null, iconColor, null, M0.i_2(3), 0, false, 0, 0,
                            null, composer, 384, 8122
                        )
                    }
                    q7.f.n(composer, false, false, true, false)
                    composer.q(false)
                }
            }
            else -> {
                // Reached for variant 5 and for any other value outside 0 to 4, such as -1 or 9,
                // so an unknown variant still draws the more icon.
                val composer = p1 as M.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    val alignment = Y.b_2.C
                    composer.Y(-483455358)
                    val modifier = Y.l_2.a
                    val measurePolicy = v.r_2.a(v.j_2.c, alignment, composer)
                    composer.Y(-1323940314)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val nodeFactory = t0.i_2.b
                    val content = r0.V_2.h(modifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, measurePolicy, t0.i_2.e)
                    M.d_2.R(composer, localMap, t0.i_2.d)
                    val setCompositeKeyHash = t0.i_2.f
                    if (composer.O || composer.N() != compositeKeyHash) {
                        Y3.i_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Y3.i_2.v(0, content, M.A0_2(composer), composer, 2058660585)
                    val painter = x.c0_2.c(ServiceIcons.More.icon(), composer)
                    val localColors = K.j0_2.a
                    K.L0_2.a(painter, "more", null, (composer.k(localColors) as K.h0_2).d, composer, 48, 4)
                    composer.X(256510448)
                    // With active false only the icon is drawn. Otherwise the label takes its
                    // color from a fresh composer.k read, with the flag argument 0 as in variant
                    // 2.
                    if (active) {
                        a.a_2.g(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8))
                        m8.l_2.u(
                            x1.c_2.c(2131820863, composer), null, (composer.k(localColors) as K.h0_2).d, null,
                            M0.i_2(3), 0, false, 0, 0, null, composer, 0, 8122
                        )
                    }
                    q7.f.n(composer, false, false, true, false)
                    composer.q(false)
                }
            }
        }
        // Every branch falls through to here, so invoke returns Unit whatever the variant or the
        // bits in p2.
        return Unit
    }
}
