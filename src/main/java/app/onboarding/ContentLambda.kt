/*
 * Composable two-argument lambda that takes a composer and change flags, and whose type selects
 * how the content field is drawn. Type 0 shows a TitledContent made of the x1.c_2.c result and the
 * content through SnackbarHostHolder.show. The other types emit a layout node step by step. They
 * open groups, build a measure policy, create or reuse the node, set its policy, locals and
 * composite key hash, then call content and close the groups. Type 1 and the else branch differ
 * only in the sign of the value passed to b_2.f.
 */
package app.onboarding

import M.A0_2
import r0.V_2

class ContentLambda(
    @JvmField val content: U.a_2,
    @JvmField val type: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (type) {
            0 -> {
                val composer = o as M.p_2
                // Skips when the arguments are unchanged and the composer allows it
                if (((o1 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    SnackbarHostHolder.show(
                        TitledContent(x1.c_2.c(2131820978, composer), content),
                        null, null, null, null, composer, 221184
                    )
                }
                // Unit is returned whether the body ran or was skipped.
                return Unit
            }

            1 -> {
                val composer = o as M.p_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    // The else branch passes G5.D_2.f_2 with the opposite sign, and that is the
                    // only difference between the two branches.
                    val modifier = androidx.compose.foundation.layout.b_2.f(G5.D_2.f_2)
                    composer.Y(733328855)
                    val measurePolicy = v.n_2.c(Y.b_2.p, false, composer)
                    composer.Y(-1323940314)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    t0.j_2.n.javaClass
                    val factory = t0.i_2.b
                    val skippableContent = V_2.h(modifier)
                    composer.b0()
                    // composer.O chooses between creating the node through factory and reusing the
                    // current one through k0. The same flag also forces the key-hash write below.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.k0()
                    }
                    M.d_2.R(composer, measurePolicy, t0.i_2.e)
                    M.d_2.R(composer, localMap, t0.i_2.d)
                    val setCompositeKeyHash = t0.i_2.f
                    // The key hash is written only for a new node or when the stored value differs
                    // from composer.P, so an unchanged node is not rewritten.
                    if (composer.O || composer.N() != compositeKeyHash) {
                        Y3.i_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Y3.i_2.v(0, skippableContent, A0_2(composer), composer, 2058660585)
                    content.invoke(composer, 0)
                    // These four q calls pair with the group-opening calls earlier in this branch.
                    // Any open step added or removed must be matched here, or the composer's
                    // groups go out of balance.
                    composer.q(false)
                    composer.q(true)
                    composer.q(false)
                    composer.q(false)
                }
                return Unit
            }

            else -> {
                val composer = o as M.p_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    // This is the same sequence as type 1 with G5.D_2.f_2 negated.
                    val modifier = androidx.compose.foundation.layout.b_2.f(-G5.D_2.f_2)
                    composer.Y(733328855)
                    val measurePolicy = v.n_2.c(Y.b_2.p, false, composer)
                    composer.Y(-1323940314)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    t0.j_2.n.javaClass
                    val factory = t0.i_2.b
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
                    content.invoke(composer, 0)
                    composer.q(false)
                    composer.q(true)
                    composer.q(false)
                    composer.q(false)
                }
                return Unit
            }
        }
    }
}
