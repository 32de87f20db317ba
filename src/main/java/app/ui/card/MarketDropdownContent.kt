/*
 * Builds one entry per market option when invoked with a ColumnScope, a composer and an int of
 * dirty bits. Each title is assembled from styled pieces in the builder from
 * ComposeSurfaceHelper.startBuilder, then a click handler is cached through the composer and the
 * entry is emitted with K.T0_2.d. The filtered flag and whether the option is EffectivePremium
 * together pick the title colour and the enabled flag.
 */
package app.ui.card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import android.content.Context
import app.search.MarketOption
import app.bond.ui2.IxmeRexComposables
import app.bond.ui3.TextComposables
import app.compose.ComposeSurfaceHelper
import app.fonts.AppFonts
import app.bond.ui.ClickHandlerLambda
import app.ui.components.ItemLambda
import app.util.PackedColorUtils

class MarketDropdownContent(
    private val options: List<MarketOption>,
    private val filtered: Boolean,
    private val onSelect: (Any?) -> Any?,
    private val context: Context,
    private val listState: MutableState<Any?>,
    private val selectedOption: MarketOption,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val columnScope = p1 as ColumnScope
        val composer = p2 as M.p_2
        val dirty = (p3 as Number).toInt()
        // Only bits 1 and 16 of dirty count here: with dirty 16 or 18 the masked value is 16, and
        // if composer.E() is also true only composer.S() runs, while dirty 17 always reaches the
        // option loop.
        if ((dirty and 17) == 16 && composer.E()) {
            composer.S()
        } else {
            val context = this@MarketDropdownContent.context
            this@MarketDropdownContent.options.forEach { option ->
                val isLabel = option == MarketOption.EffectivePremium
                val label = ComposeSurfaceHelper.startBuilder(-1738541285, composer)
                val textStyle = TextComposables.menuStyle(composer)
                // For the label entry with filtered false, the colour comes from e0.s_2.b over
                // disabledTint and the q field of composer.k(K.j0_2.a); every other case uses that
                // q field alone.
                val color = if (
                    isLabel && this@MarketDropdownContent.filtered.not()
                ) {
                    composer.X(-1127528584)
                    val onSurface = (composer.k(K.j0_2.a) as K.h0_2).q
                    e0.s_2.b(IxmeRexComposables.disabledTint(composer), onSurface).also {
                        composer.q(false)
                    }
                } else {
                    composer.X(-1127389828)
                    (
                        composer.k(K.j0_2.a) as K.h0_2
                        ).q.also {
                        composer.q(false)
                    }
                }
                val styleIndex = label.g(B0.w_2.a(textStyle.a, color, null, 0L, 65534))
                // label.f(styleIndex) sits in finally, so it always follows label.g even if the
                // title lookup throws.
                try {
                    label.d(option.title.asString(context))
                } finally {
                    label.f(styleIndex)
                }
                composer.X(-1738521091)
                // The effective premium entry gets a second, smaller line below its title
                if (isLabel) {
                    label.d("\n")
                    composer.X(506357426)
                    composer.X(1576404184)
                    // Font size and line height come from 14 and 20 with the same packed unit and
                    // the value read from u0.c0_2.e.
                    val fontSize = PackedColorUtils.textUnit(14, 4294967296L, (
                        composer.k(
                            u0.c0_2.e,
                        ) as N0.b_2
                        ))
                    composer.q(false)
                    composer.X(1576404184)
                    val lineHeight = PackedColorUtils.textUnit(20, 4294967296L, (
                        composer.k(
                            u0.c0_2.e,
                        ) as N0.b_2
                        ))
                    composer.q(false)
                    val unspecified = N0.n_2.c
                    val fontFamily = AppFonts.family
                    val hintStyle = B0.C_2.a(
                        B0.C_2.d,
                        TextComposables.secondaryColor(composer),
                        fontSize,
                        G0.u_2.u,
                        null,
                        fontFamily,
                        unspecified,
                        null,
                        0,
                        lineHeight,
                        null,
                        null,
                        16645976,
                    )
                    composer.q(false)
                    val hintColor = (
                        composer.k(
                            K.j0_2.a,
                        ) as K.h0_2
                        ).A
                    // As with the title, label.f(hintIndex) in finally follows label.g for the
                    // text looked up by numeric id.
                    val hintIndex = label.g(B0.w_2.a(hintStyle.a, hintColor, null, 0L, 65534))
                    try {
                        label.d(
                            x1.c_2.c(
                                2131820882,
                                composer,
                            ),
                        )
                    } finally {
                        label.f(hintIndex)
                    }
                }
                composer.q(false)
                val text = label.h()
                composer.q(false)
                // When filtered is true, every entry is enabled; when it is false, only
                // EffectivePremium is disabled, matching the colour branch above.
                val enabled = this@MarketDropdownContent.filtered || isLabel.not()
                val composableLambda = U.b_2.c(1189723045, ContentLambda(text, isLabel, filtered), composer)
                composer.X(441423413)
                val composable = this@MarketDropdownContent.onSelect
                // A new ClickHandlerLambda over onSelect, option, listState and 5 is stored via
                // composer.h0 only when composer.f flags onSelect or option, or the stored value
                // is M.l_2.a; otherwise composer.N()'s value is reused.
                val changed = composer.f(composable) or composer.f(option)
                var onClick = composer.N()
                if (changed || onClick == M.l_2.a) {
                    onClick = ClickHandlerLambda(composable, option, listState, 5)
                    composer.h0(onClick)
                }
                val onClickAction = onClick as () -> Any?
                composer.q(false)
                // The entry gets the title lambda, the click action, an ItemLambda over option and
                // selectedOption, and the enabled flag.
                K.T0_2.d(
                    composableLambda,
                    onClickAction,
                    null,
                    U.b_2.c(217697896, ItemLambda(7, option, selectedOption), composer),
                    null,
                    enabled,
                    null,
                    null,
                    null,
                    composer,
                    3078,
                    468,
                )
            }
        }
        return Unit
    }
}
