/*
 * Renders a button's text label as a three-argument callback whose behaviour is fixed by the
 * variant chosen at construction. Every invocation takes a ButtonScope, a UiComposer and a numeric
 * flag word, and each of the fifteen branches first decides whether the composer can skip the
 * group. When it cannot, the branch resolves a string through W1_2.F with the stored context and a
 * resource id. It then passes that string with a color, and in some branches a font weight, to one
 * of three TextComposables functions.
 */
package app.ui.buttons

import android.content.Context
import com.google.android.gms.internal.measurement.W1_2
import compose.UiComposer
import app.font.FontWeightSpec
import functions.TriFunction
import graphics.ColorOps
import graphics.ColorValues
import layout.ButtonScope
import app.bond.ui3.TextComposables
import theme.AppColors
import theme.AppColorsLocal

/**
 * Label content for TextButton, FilledTonalButton and OutlinedButton; [variant] picks the
 * label text and its style.
 */
class ButtonLabelContent(
    val context: Context,
    val variant: Int
) : TriFunction {
    /**
     * Dispatches on variant. Each branch casts p1 to ButtonScope, p2 to UiComposer and p3 to
     * Number, so any other argument types throw ClassCastException before anything is drawn. Every
     * branch returns Unit, whether it drew the label or skipped it. Several variants share a
     * resource id and differ only in styling: 0 and 6 resolve the same id, but 0 takes the theme
     * content color while 6 takes ColorValues.labelColor with FontWeightSpec.label.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (variant) {
            // Variant 1 is the only branch that builds a fixed ARGB color with ColorOps.fromArgb
            // instead of using a theme or shared color. Variant 12 resolves the same string id but
            // uses the theme content color.
            1 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as UiComposer
                // Nothing changed and the composer may skip: reuse the previous label.
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                    // The mask 0x11 keeps two bits of the flag word. With p3 = 16 the masked value
                    // is 16, so the group is skipped if the composer reports it is skipping. With
                    // p3 = 17 or 0 the masked value is 17 or 0, and the label is composed again.
                    composer.skipGroup()
                } else {
                    TextComposables.buttonText(
                        W1_2.F(context, 2131820708),
                        null, ColorOps.fromArgb(4290386458L), null, null, 0, false, 0, 0, null, composer, 0, 8186
                    )
                }
                return Unit
            }
            // Variants 0, 2, 12 and 13 read the content color from the AppColors value held by
            // AppColorsLocal.local at this point of composition, so the label follows whatever
            // AppColors an enclosing scope provides. The cast fails if that local holds another
            // type.
            0 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as UiComposer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextComposables.buttonText(
                        W1_2.F(context, 2131820880),
                        null, (composer.consume(AppColorsLocal.local) as AppColors).contentColor, null, null, 0, false, 0, 0, null, composer, 0, 8186
                    )
                }
                return Unit
            }
            2 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as UiComposer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextComposables.buttonText(
                        W1_2.F(context, 2131820650),
                        null, (composer.consume(AppColorsLocal.local) as AppColors).contentColor, null, null, 0, false, 0, 0, null, composer, 0, 8186
                    )
                }
                return Unit
            }
            // Variants 3 through 10 all pass ColorValues.labelColor and FontWeightSpec.label, and
            // end with 24960 and 8170 instead of 0 and 8186. They differ only in the string id
            // they resolve: 3 and 6 share one, 4, 7 and 9 share another, and 5, 8 and 10 share a
            // third.
            3 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as UiComposer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextComposables.buttonText(
                        W1_2.F(context, 2131820880),
                        null, ColorValues.labelColor, FontWeightSpec.label, null, 0, false, 0, 0, null, composer, 24960, 8170
                    )
                }
                return Unit
            }
            4 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as UiComposer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextComposables.buttonText(
                        W1_2.F(context, 2131820650),
                        null, ColorValues.labelColor, FontWeightSpec.label, null, 0, false, 0, 0, null, composer, 24960, 8170
                    )
                }
                return Unit
            }
            5 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as UiComposer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextComposables.buttonText(
                        W1_2.F(context, 2131820930),
                        null, ColorValues.labelColor, FontWeightSpec.label, null, 0, false, 0, 0, null, composer, 24960, 8170
                    )
                }
                return Unit
            }
            6 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as UiComposer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextComposables.buttonText(
                        W1_2.F(context, 2131820880),
                        null, ColorValues.labelColor, FontWeightSpec.label, null, 0, false, 0, 0, null, composer, 24960, 8170
                    )
                }
                return Unit
            }
            7 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as UiComposer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextComposables.buttonText(
                        W1_2.F(context, 2131820650),
                        null, ColorValues.labelColor, FontWeightSpec.label, null, 0, false, 0, 0, null, composer, 24960, 8170
                    )
                }
                return Unit
            }
            8 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as UiComposer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextComposables.buttonText(
                        W1_2.F(context, 2131820930),
                        null, ColorValues.labelColor, FontWeightSpec.label, null, 0, false, 0, 0, null, composer, 24960, 8170
                    )
                }
                return Unit
            }
            9 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as UiComposer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextComposables.buttonText(
                        W1_2.F(context, 2131820650),
                        null, ColorValues.labelColor, FontWeightSpec.label, null, 0, false, 0, 0, null, composer, 24960, 8170
                    )
                }
                return Unit
            }
            10 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as UiComposer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextComposables.buttonText(
                        W1_2.F(context, 2131820930),
                        null, ColorValues.labelColor, FontWeightSpec.label, null, 0, false, 0, 0, null, composer, 24960, 8170
                    )
                }
                return Unit
            }
            // Variant 11 is the only caller of tonalButtonText, which receives one argument fewer
            // than buttonText, with ColorValues.tonalLabelColor as its color.
            11 -> { // FilledTonalButton
                val scope = p1 as ButtonScope
                val composer = p2 as UiComposer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextComposables.tonalButtonText(
                        W1_2.F(context, 2131820765),
                        null, ColorValues.tonalLabelColor, null, 0, false, 0, 0, null, composer, 384, 8186
                    )
                }
                return Unit
            }
            12 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as UiComposer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextComposables.buttonText(
                        W1_2.F(context, 2131820708),
                        null, (composer.consume(AppColorsLocal.local) as AppColors).contentColor, null, null, 0, false, 0, 0, null, composer, 0, 8186
                    )
                }
                return Unit
            }
            // Variant 13 resolves the same string id as 5, 8 and 10 but draws it with the theme
            // content color and no font weight.
            13 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as UiComposer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextComposables.buttonText(
                        W1_2.F(context, 2131820930),
                        null, (composer.consume(AppColorsLocal.local) as AppColors).contentColor, null, null, 0, false, 0, 0, null, composer, 0, 8186
                    )
                }
                return Unit
            }
            else -> { // OutlinedButton
                // Any variant outside 0 to 13, including negative values, lands here and renders
                // through outlinedButtonText.
                val scope = p1 as ButtonScope
                val composer = p2 as UiComposer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    // Passes 0L as the color instead of a theme or shared value, and ends with
                    // 8190 where the other branches pass 8186 or 8170.
                    TextComposables.outlinedButtonText(
                        W1_2.F(context, 2131820774),
                        null, 0L, null, 0, false, 0, 0, null, composer, 0, 8190
                    )
                }
                return Unit
            }
        }
    }
}
