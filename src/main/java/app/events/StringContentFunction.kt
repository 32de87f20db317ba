/*
 * Builds a two-argument composable body that shows one localized string, chosen by kind, through a
 * text composable. Each branch first tests the low two bits of changed together with the
 * composer's E(). When the bits equal 2 and E() returns true, the branch only calls S() and draws
 * nothing; otherwise it loads the string through the context and emits it. Kinds differ only in
 * the resource, the way it is loaded, and the text call and parameters they use. The composer must
 * be an M.p_2 and changed a Number, or the casts throw.
 */
package app.events

import android.content.Context
import app.bond.ui3.TextComposables
import com.google.android.gms.internal.measurement.W1_2

// Renders one of several string resources as text; kind selects the resource and style.
class StringContentFunction(val context: Context, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
        when (this.kind) {
            0 -> {
                val currentComposer = composer as M.p_2
                // Masking changed with 3 keeps its two lowest bits: 2 and 6 both give 2 and take
                // the S() path when E() is true, while 0, 1 or 3 always render, and every branch
                // uses the same test.
                if (((changed as Number).toInt() and 3) == 2 && currentComposer.E()) {
                    currentComposer.S()
                } else {
                    val stringResource =
                        W1_2.F(
                            this.context,
                            2131820934
                        )


                    // The style argument is read from the composer through k(K.j0_2.a), cast to
                    // K.h0_2 and narrowed to its s field, and a value of another type there throws
                    // ClassCastException.
                    TextComposables.DividerLine(
                        stringResource,
                        null,
                        (currentComposer.k(K.j0_2.a) as K.h0_2).s,
                        null,
                        null,
                        0,
                        false,
                        0,
                        0,
                        null,
                        currentComposer,
                        0,
                        8186
                    )
                }


                Unit
            }

            1 -> {
                val currentComposer = composer as M.p_2
                if (((changed as Number).toInt() and 3) == 2 && currentComposer.E()) {
                    currentComposer.S()
                } else {
                    val text =
                        W1_2.F(
                            this.context,
                            2131820598
                        )


                    // This kind calls K.Y2_2.b directly with the q field of the same K.h0_2
                    // lookup, rather than a TextComposables function, and so takes a longer
                    // argument list.
                    K.Y2_2.b(
                        text,
                        null,
                        (currentComposer.k(K.j0_2.a) as K.h0_2).q,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        currentComposer,
                        0,
                        0,
                        131066
                    )
                }


                Unit
            }

            2 -> {
                val currentComposer = composer as M.p_2
                if (((changed as Number).toInt() and 3) == 2 && currentComposer.E()) {
                    currentComposer.S()
                } else {
                    // Here the text comes from calling getString on the object that W1_2.C returns
                    // for the context, rather than from W1_2.F; kind 6 loads its text the same
                    // way.
                    val text =
                        W1_2.C(
                            this.context
                        ).getString(2131820855)

                    // This is the only branch that passes a fourth value, G0.u_2.v, after the A
                    // style field.
                    TextComposables.OutlinedTextField(
                        text,
                        null,
                        (currentComposer.k(K.j0_2.a) as K.h0_2).A, G0.u_2.v,
                        null,
                        0,
                        false,
                        0,
                        0,
                        null,
                        currentComposer,
                        24576,
                        8170
                    )
                }

                Unit
            }

            3 -> {
                val currentComposer = composer as M.p_2
                if (((changed as Number).toInt() and 3) == 2 && currentComposer.E()) {
                    currentComposer.S()
                } else {
                    val text = W1_2.F(
                        this.context,
                        2131820730
                    )



                    // Kinds 3 and 6 both call FilledTextField with the same trailing numbers and
                    // differ only in the text and in the eighth argument, which is 2 here and 4 in
                    // kind 6.
                    TextComposables.FilledTextField(
                        text,
                        null,
                        0L,
                        null,
                        null,
                        0,
                        false,
                        2,
                        0,
                        null,
                        currentComposer,
                        805306368,
                        7678
                    )
                }

                Unit
            }

            4 -> {
                val currentComposer = composer as M.p_2
                if (((changed as Number).toInt() and 3) == 2 && currentComposer.E()) {
                    currentComposer.S()
                } else {
                    val stringResource =
                        W1_2.F(
                            this.context,
                            2131820916
                        )


                    // Kind 4 calls titleText with 0L in the style position, where kind 5 and the
                    // default branch pass the A field of the K.h0_2 lookup.
                    TextComposables.titleText(
                        stringResource,
                        null,
                        0L,
                        null,
                        null,
                        0,
                        false,
                        0,
                        0,
                        null,
                        currentComposer,
                        0,
                        8190
                    )
                }


                Unit
            }

            5 -> {
                val currentComposer = composer as M.p_2
                if (((changed as Number).toInt() and 3) == 2 && currentComposer.E()) {
                    currentComposer.S()
                } else {
                    val text = W1_2.F(
                        this.context,
                        2131820865
                    )

                    TextComposables.titleText(
                        text,
                        null,
                        (currentComposer.k(K.j0_2.a) as K.h0_2).A,
                        null,
                        null,
                        0,
                        false,
                        0,
                        0,
                        null,
                        currentComposer,
                        0,
                        8186
                    )
                }


                Unit
            }

            6 -> {
                val currentComposer = composer as M.p_2
                if (((changed as Number).toInt() and 3) == 2 && currentComposer.E()) {
                    currentComposer.S()
                } else {
                    // The resource is used as a format string with 10.0 as its argument, so the
                    // text always shows that fixed number in the resource's format.
                    val text =
                        W1_2.C(
                            this.context
                        ).getString(2131820886,
                            10.0
                        )


                    TextComposables.FilledTextField(
                        text, null,
                        0L,
                        null,
                        null, 0, false, 4, 0, null, currentComposer, 805306368, 7678
                    )
                }


                Unit
            }

            else -> {
                // Reached for any kind outside 0 to 6, negatives included; its body matches kind 5
                // line for line, with the same resource and call, so both render the same text.
                val currentComposer = composer as M.p_2
                if (((changed as Number).toInt() and 3) == 2 && currentComposer.E()) {
                    currentComposer.S()
                } else {
                    val stringResource =
                        W1_2.F(
                            this.context,
                            2131820865
                        )

                    TextComposables.titleText(
                        stringResource,
                        null,
                        (currentComposer.k(K.j0_2.a) as K.h0_2).A,
                        null,
                        null,
                        0,
                        false,
                        0,
                        0,
                        null,
                        currentComposer,
                        0,
                        8186
                    )
                }


                Unit
            }
        }
    }
}
