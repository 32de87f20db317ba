package app.onboarding

import M.Z_2
import M.d0_2
import android.content.Context
import app.currency.NumberFormatter
import bond.model.LiveQuoteVolume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Type 0 advances the onboarding pager or closes it; any other type parses the entered text into a
 * LiveQuoteVolume.
 */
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
                val pagerState = first as y.C_2
                // The index is read again inside the coroutine, so the step is taken from the page
                // that is current when it runs.
                val currentPage = (pagerState.e.c as d0_2).f()
                // The close callback receives the page index, the page count and the version
                // string, in the order OnboardingLambda type 0 casts them.
                val pages = second as List<*>
                // On the last page the close callback runs, otherwise the pager moves on
                if (currentPage == pages.lastIndex) {
                    (third as (Any?, Any?, Any?) -> Any?).invoke(
                        (pagerState.e.c as d0_2).f(),
                        pages.size,
                        fourth as String
                    )
                } else {
                    (fifth as CoroutineScope).launch {
                        val nextPage = (pagerState.e.c as d0_2).f() + 1
                        pagerState.f(nextPage, q.d_2.q(7, null))
                    }
                }
                return Unit
            }

            else -> {
                val text = ((first as Z_2<*>).value as H0.u_2).a.p
                // Parsing uses the locale taken from the context.
                val locale = m0.c_2.C(third as Context)
                val number = (second as NumberFormatter).parse(text, locale)
                val d = number?.toDouble()
                // If the text does not parse, the callback is skipped; on success the currency is
                // always copied from fifth.
                if (d != null) {
                    (fourth as (Any?) -> Any?).invoke(
                        LiveQuoteVolume(
                            (fifth as LiveQuoteVolume).currency,
                            d
                        )
                    )
                }
                return Unit
            }
        }
    }
}
