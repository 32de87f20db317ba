/*
 * Turns a category, scope, labeled option or coupon frequency into display text through the given
 * context, with n choosing which of these the input is. Branch 0, branch 2 and the last branch map
 * the enum ordinal to a fixed label object, so their results follow the declaration order of the
 * enum constants. Branches 1 and 3 ask the value for its own label instead.
 */
package app.bond.ui

import android.content.Context
import app.currency.FifthCategoryLabel
import app.currency.FirstCategoryLabel
import app.currency.FirstScopeLabel
import app.currency.FourthCategoryLabel
import app.currency.FrequencyLabel
import app.currency.NoFrequencyLabel
import app.currency.SecondCategoryLabel
import app.currency.SecondScopeLabel
import app.currency.TextRes
import app.currency.ThirdCategoryLabel
import app.currency.ThirdScopeLabel
import app.currency.TimesPerYearLabel
import app.search.Category
import app.search.CouponFrequency
import app.search.LabeledOption
import app.search.Scope

// n selects which value is turned into a label text
class LabelFormatter(private val context: Context, private val n: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (n) {
        0 -> {
            // An ordinal past 4 throws NoWhenBranchMatchedException rather than falling back to a
            // label.
            val label: TextRes = when ((it as Category).ordinal) {
                0 -> FirstCategoryLabel
                1 -> SecondCategoryLabel
                2 -> ThirdCategoryLabel
                3 -> FourthCategoryLabel
                4 -> FifthCategoryLabel
                else -> throw NoWhenBranchMatchedException()
            }
            label.get(context)
        }
        1 -> (it as Category).label().get(context)
        2 -> {
            val label: TextRes = when ((it as Scope).ordinal) {
                0 -> FirstScopeLabel
                1 -> SecondScopeLabel
                2 -> ThirdScopeLabel
                else -> throw NoWhenBranchMatchedException()
            }
            label.get(context)
        }
        3 -> (it as LabeledOption).label().get(context)
        else -> {
            // coupon payments per year
            val label: FrequencyLabel = when ((it as CouponFrequency).ordinal) {
                0 -> NoFrequencyLabel
                // Ordinals 1 to 4 map to 1, 2, 4 and 12 payments a year; e.g. ordinal 3 yields
                // TimesPerYearLabel(4, false).
                1 -> TimesPerYearLabel(1, false)
                2 -> TimesPerYearLabel(2, false)
                3 -> TimesPerYearLabel(4, false)
                4 -> TimesPerYearLabel(12, false)
                else -> throw NoWhenBranchMatchedException()
            }
            label.get(context)
        }
    }
}
