package app.search

import app.bonds.Bond
import app.currency.DateOption
import app.currency.DurationOption
import app.currency.EffectivePremiumOption
import app.currency.IssuerOption
import app.currency.OriginalOption
import app.currency.RatingOption
import app.currency.ResourceString
import app.currency.SpreadOption
import app.currency.YieldOption
import bond.model.BondList
import bond.model.BondSorting
import bond.model.CreditRating2
import bond.model.DurationOption as DurationKind
import bond.model.SortDirection
import bond.model.SortOrder

/** The sort menu's label of [sorting] (the markers ContentLambda2 kind 1 picks by sort field). */
fun sortLabel(sorting: BondSorting): ResourceString = when (sorting.type) {
    SortOrder.Rating -> RatingOption.INSTANCE
    SortOrder.Duration -> DurationOption.INSTANCE
    SortOrder.Yield -> YieldOption.INSTANCE
    SortOrder.Spread -> SpreadOption.INSTANCE
    SortOrder.EffectivePremium -> EffectivePremiumOption.INSTANCE
    SortOrder.Issuer -> IssuerOption.INSTANCE
    SortOrder.Original -> OriginalOption.INSTANCE
    SortOrder.Date -> DateOption.INSTANCE
}

/**
 * The sortings [list]'s menu offers (ListMenuModel): none for the recent and adviser lists, whose
 * order is their own; BondSorting.ALL_SORTINGS for the others.
 */
fun sortingsOf(list: BondList): List<BondSorting> =
    if (list.id == "recent" || list.id == "adviser") emptyList() else BondSorting.ALL_SORTINGS

/**
 * [bonds] in [list]'s sorting (BondComparator's rules): rating (best first), duration (the card's
 * Macaulay or modified one), yield, spread, effective premium, issuer name, issue date; Original
 * keeps the list's order. Descending reverses the order of present values; bonds missing the value
 * come last either way. The sort is stable, so equal bonds keep the list's order.
 */
fun sortBonds(bonds: List<Bond>, list: BondList?): List<Bond> {
    val sorting = list?.sorting ?: return bonds
    val key: (Bond) -> Comparable<*>? = when (sorting.type) {
        SortOrder.Original -> return bonds
        SortOrder.Rating -> { b -> b.ratings?.compositeRating?.let(::CreditRating2) }
        SortOrder.Duration -> if (list.card.options.duration == DurationKind.Modified) {
            { b -> b.daily?.modifiedDuration }
        } else {
            { b -> b.daily?.duration }
        }
        SortOrder.Yield -> { b -> b.daily?.yieldRate }
        SortOrder.Spread -> { b -> b.daily?.spreadToBmk }
        SortOrder.EffectivePremium -> { b -> b.daily?.premiumEffectiveMonthly }
        SortOrder.Issuer -> { b -> b.issuerInfo?.issuerRu ?: b.issuerInfo?.issuer }
        SortOrder.Date -> { b -> b.info?.issueDate }
    }
    val sign = if (sorting.order == SortDirection.Descending) -1 else 1
    return bonds.sortedWith { a, b ->
        @Suppress("UNCHECKED_CAST")
        val x = key(a) as Comparable<Any>?
        val y = key(b)
        when {
            x != null && y != null -> sign * x.compareTo(y)
            x != null -> -1
            y != null -> 1
            else -> 0
        }
    }
}
