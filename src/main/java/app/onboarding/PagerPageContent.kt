package app.onboarding

import M.A0_2
import r0.V_2

/**
 * Renders one pager page: o1 is the page index and o2 the composer, while o and o3 are ignored.
 */
class PagerPageContent(
    @JvmField val pages: List<TourSlideViewState>
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(
        o: Any?,
        o1: Any?,
        o2: Any?,
        o3: Any?
    ): Any? {
        val page = (o1 as Number).toInt()
        val composer = o2 as M.p_2
        // The index must lie within pages, or get throws IndexOutOfBoundsException.
        val item = pages[page]

        val modifierCompanion = Y.l_2.a
        val fillMaxWidth = androidx.compose.foundation.layout.c_2.c
        // The same spacing feeds both the column modifier and the title modifier, so changing it
        // moves both.
        val spacing = 16f
        val modifier = androidx.compose.foundation.layout.b_2.j(fillMaxWidth, spacing, 0.0f, 2)
        val alignment = Y.b_2.C

        // Column holding the image, the title and the description
        composer.Y(-483455358)
        val measurePolicy = v.r_2.a(v.j_2.c, alignment, composer)
        composer.Y(-1323940314)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        t0.j_2.n.javaClass
        val factory = t0.i_2.b
        // The column's modifier is applied to the node through skippableContent.
        val skippableContent = V_2.h(modifier)
        composer.b0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        M.d_2.R(composer, measurePolicy, t0.i_2.e)
        M.d_2.R(composer, localMap, t0.i_2.d)
        val setCompositeKeyHash = t0.i_2.f
        if (composer.O || composer.N() != compositeKeyHash) {
            Y3.i_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Y3.i_2.v(0, skippableContent, A0_2(composer), composer, 2058660585)

        S3.b_2.j(
            x.c0_2.c(item.imageRes, composer),
            null,
            androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a, 320f),
            r0.i_2.a,
            composer,
            25008,
            104
        )
        val textModifier = androidx.compose.foundation.layout.b_2.j(modifierCompanion, 0.0f, spacing, 1)
        m8.l_2.S(
            x1.c_2.c(item.title, composer), textModifier, 0L, null, 0L, M0.i_2(3), 0, false,
            Int.MAX_VALUE, 0, null, composer, 48, 15228
        )
        m8.l_2.L(
            x1.c_2.c(item.description, composer), null, 0L, null, M0.i_2(3), 0, false,
            Int.MAX_VALUE, 0, null, composer, 805306368, 7614
        )
        // Closes the groups and the node opened for the column, so it must stay after the image
        // and both texts.
        q7.f.n(composer, false, true, false, false)

        return Unit
    }
}
