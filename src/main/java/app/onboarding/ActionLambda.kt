/*
 * Zero-argument callback whose type selects the action. Type 0 builds a PagerClickAction from the
 * five fields and runs it. Any other type parses the text of a TextFieldValue held in a
 * MutableState as a number with the app's locale. When parsing succeeds, it passes a
 * LiveQuoteVolume with the existing currency and the new amount to the callback in fourth. The
 * fields are untyped, so each branch casts them, and a wrong type throws ClassCastException.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.pager.PagerState
import android.content.Context
import app.currency.NumberFormatter
import app.di.AppComponent
import app.locale.LocaleProvider
import bond.model.LiveQuoteVolume
import kotlinx.coroutines.CoroutineScope

class ActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                // The onboarding's Next/Finish click; its body stands in PagerClickAction.kt.
                return PagerClickAction(
                    first as PagerState,
                    second as List<*>,
                    third as (Any?, Any?, Any?) -> Any?,
                    fourth as String,
                    fifth as CoroutineScope
                ).invoke()
            }

            else -> {
                val text = ((first as MutableState<*>).value as TextFieldValue).text
                // Parsing uses the app's locale provider, reached through the context.
                val locale = AppComponent.from(third as Context).localeProviderProvider.get() as LocaleProvider
                val number = NumberFormatter.parse(text, locale)
                val d = number?.toDouble()
                // When parse returns null, the callback is skipped.
                if (d != null) {
                    (fourth as (Any?) -> Any?).invoke(
                        LiveQuoteVolume(
                            (fifth as LiveQuoteVolume).currency,
                            d
                        )
                    )
                }
                // This branch returns Unit whether or not the callback ran.
                return Unit
            }
        }
    }
}
