/*
 * Orders two kinds of bond rows for display, based on a BondSorting and the card settings held in
 * an IxmeRex. One constructor sets it up for AdvisedBond values with an IdIndex and a
 * BondPriceCache, and the other sets it up for BondListing values with a LocaleProvider and an
 * optional current day. compare dispatches on kind to one of two private routines. Each routine
 * picks the field to compare from the sort type's ordinal, compares it with one of the two
 * null-ordering helpers at the bottom, and then applies the sort order. Every field is set once in
 * a constructor.
 */
package bond.model

import country.CountryCode
import dates.isPast
import dates.isUpcoming
import intl.LocaleProvider
import app.search.BondPriceCache
import app.search.IdIndex
import time.CalendarDate
import util.localeCountry

class BondListingComparator : Comparator<Any?> {
    // 0 compares advised bonds, 1 compares bond listings
    val kind: Int
    val sorting: BondSorting
    val card: IxmeRex
    /**
     * Typed Any? because its content depends on kind: an IdIndex for kind 0 and a LocaleProvider
     * for kind 1, with reference holding a BondPriceCache or a CalendarDate? in the same way. The
     * compare routines cast both fields, so the kind must always match the constructor that filled
     * them.
     */
    val context: Any?
    val reference: Any?

    constructor(list: BondList, index: IdIndex, prices: BondPriceCache) {
        kind = 0
        context = index
        reference = prices
        sorting = list.sorting
        card = list.card
    }

    /**
     * today may be null, and then the date sort treats every pair of listings as equal.
     */
    constructor(sorting: BondSorting, card: IxmeRex, locale: LocaleProvider, today: CalendarDate?) {
        kind = 1
        this.sorting = sorting
        this.card = card
        context = locale
        reference = today
    }

    //region Comparator delegation
    override fun compare(o1: Any?, o2: Any?): Int {
        // Each argument is cast to the type for this kind, so passing the other row type throws
        // ClassCastException.
        return when (kind) {
            0 -> compareAdvised(o1 as AdvisedBond?, o2 as AdvisedBond?)
            else -> compareListings(o1 as BondListing?, o2 as BondListing?)
        }
    }
    //endregion

    //region compareAdvised
    private fun compareAdvised(e1: AdvisedBond?, e2: AdvisedBond?): Int {
        // A null bond sorts after a non-null one before the order is applied, so in descending
        // order null bonds come first.
        val compare: Int = if (e1 != null && e2 != null) {
            val index = context as IdIndex
            when (sorting.type.ordinal) {
                // These sort types return 0, so every pair of advised bonds counts as equal under
                // them.
                0, 1, 5, 6, 7 -> 0
                2 -> {
                    // With card style General or Trades, yields come from the index with
                    // fallbacks; with any other style, each bond's own value is compared.
                    val styles = listOf(ListItem.General, ListItem.Trades)
                    val options = card.options
                    val style = card.style
                    when (options.yieldType.ordinal) {
                        0 -> {
                            val source = if (style in styles) SimpleYieldFromIndex(index) else SimpleYieldFromCard(options.yieldType)
                            when (source) {
                                is SimpleYieldFromCard -> e1.yieldSimple cmpNullable e2.yieldSimple
                                is SimpleYieldFromIndex -> {
                                    val info1 = source.index.find(e1.id)
                                    val info2 = source.index.find(e2.id)
                                    // The chain is the index yield, then the index fallback, then
                                    // the bond's own value. For example, an index entry with no
                                    // yieldSimple but fallbackYieldSimple 4.2 compares as 4.2 even
                                    // if the bond holds 5.0.
                                    val yield1 = info1?.yieldSimple ?: info1?.fallbackYieldSimple ?: e1.yieldSimple
                                    val yield2 = info2?.yieldSimple ?: info2?.fallbackYieldSimple ?: e2.yieldSimple
                                    yield1 cmpNullable yield2
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        1 -> {
                            val source = if (style in styles) CurrentYieldFromIndex(index) else CurrentYieldFromCard(options.yieldType)
                            when (source) {
                                is CurrentYieldFromCard -> e1.yieldCurrent cmpNullable e2.yieldCurrent
                                is CurrentYieldFromIndex -> {
                                    val info1 = source.index.find(e1.id)
                                    val info2 = source.index.find(e2.id)
                                    val yield1 = info1?.yieldCurrent ?: info1?.fallbackYieldCurrent ?: e1.yieldCurrent
                                    val yield2 = info2?.yieldCurrent ?: info2?.fallbackYieldCurrent ?: e2.yieldCurrent
                                    yield1 cmpNullable yield2
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        2 -> {
                            val source = if (style in styles) {
                                // The cast holds because only the first constructor, which stores
                                // a BondPriceCache, leads here.
                                TradeYieldFromIndex(reference as BondPriceCache, index)
                            } else {
                                TradeYieldFromCard(options.yieldType)
                            }
                            when (source) {
                                is TradeYieldFromCard -> e1.yieldTrade cmpNullable e2.yieldTrade
                                is TradeYieldFromIndex -> {
                                    // Trade yields are looked up by bondId rather than id. The
                                    // bond's own yieldTrade is used only when resolveTradeYield
                                    // returns null.
                                    val yield1 = AdvisedBond.resolveTradeYield(
                                        source.prices.yieldOf(e1.bondId),
                                        source.index.find(e1.bondId)
                                    ) ?: e1.yieldTrade
                                    val yield2 = AdvisedBond.resolveTradeYield(
                                        source.prices.yieldOf(e2.bondId),
                                        source.index.find(e2.bondId)
                                    ) ?: e2.yieldTrade
                                    yield1 cmpNullable yield2
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                3 -> {
                    val source = if (listOf(ListItem.General, ListItem.Trades).contains(card.style)) {
                        PriceFromIndex(index)
                    } else {
                        PriceFromCard(card.options.priceType)
                    }
                    when (source) {
                        is PriceFromCard -> e1.price cmpNullable e2.price
                        is PriceFromIndex -> {
                            // The index result is cast to BondDetails?, so a non-null entry of
                            // another type throws ClassCastException.
                            val details1 = source.index.find(e1.id) as BondDetails?
                            val details2 = source.index.find(e2.id) as BondDetails?
                            val price1 = details1?.price ?: details1?.fallbackPrice ?: e1.price
                            val price2 = details2?.price ?: details2?.fallbackPrice ?: e2.price
                            price1 cmpNullable price2
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // The premium sort always uses the bond's own effectivePremiumMonthly, whatever
                // the card style.
                4 -> e1.effectivePremiumMonthly cmpNullable e2.effectivePremiumMonthly
                else -> throw NoWhenBranchMatchedException()
            }
        } else if (e1 == null) {
            if (e2 != null) 1 else 0
        } else {
            -1
        }
        // Descending negates the result, so a raw -1 becomes 1; this also reverses the null rule
        // above.
        return if (sorting.order == SortOrder.Descending) compare * -1 else compare
    }
    //endregion

    //region compareListings
    private fun compareListings(c1: BondListing?, c2: BondListing?): Int {
        // Nulls are handled before the order is applied, so null listings go last in both
        // ascending and descending order.
        if (c1 == null || c2 == null) {
            return when {
                c1 != null -> -1
                c2 != null -> 1
                else -> 0
            }
        }
        // Nominal yield is read up front because it also serves as the tie-break for the date sort
        // below.
        val yield1 = c1.yieldNominal
        val yield2 = c2.yieldNominal
        val locale = context as LocaleProvider
        var compare = when (sorting.type.ordinal) {
            // Ratings use cmpNullsLast, so listings without a rating go to the end in ascending
            // order.
            0 -> c1.nationalRating cmpNullsLast c2.nationalRating
            1 -> {
                // The card's duration type ordinal is mapped to DurationType, and any ordinal
                // other than 0 or 1 throws NoWhenBranchMatchedException.
                val durationType = when (card.options.durationType.ordinal) {
                    0 -> DurationType.Modified
                    1 -> DurationType.Macaulay
                    else -> throw NoWhenBranchMatchedException()
                }
                when (durationType.ordinal) {
                    0 -> c1.modifiedDuration cmpNullsLast c2.modifiedDuration
                    1 -> c1.macaulayDuration cmpNullsLast c2.macaulayDuration
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Yield uses cmpNullable instead, so listings without a yield come first in ascending
            // order.
            2 -> yield1 cmpNullable yield2
            // Ordinals 3, 4 and 6 leave listings tied at this step, so only the name tie-break
            // below orders them.
            3, 4 -> 0
            5 -> c1.title cmpNullsLast c2.title
            6 -> 0
            7 -> {
                val today = reference as CalendarDate?
                if (today == null) {
                    0
                } else {
                    // Earliest upcoming date first, then the latest past one, then the fallback date
                    val upcoming1 = listOfNotNull(c1.primaryDate, c1.secondaryDate).filter { isUpcoming(it, today) }.sorted()
                    val upcoming2 = listOfNotNull(c2.primaryDate, c2.secondaryDate).filter { isUpcoming(it, today) }.sorted()
                    val next1 = upcoming1.firstOrNull()
                    val next2 = upcoming2.firstOrNull()
                    // If only one listing has an upcoming date, cmpNullsLast puts it first; for
                    // example, next1 set and next2 null gives -1.
                    if (next1 != null || next2 != null) {
                        next1 cmpNullsLast next2
                    } else {
                        val past1 = listOfNotNull(c1.primaryDate, c1.secondaryDate).filter { isPast(it, today) }.sortedDescending()
                        val past2 = listOfNotNull(c2.primaryDate, c2.secondaryDate).filter { isPast(it, today) }.sortedDescending()
                        val last1 = past1.firstOrNull()
                        val last2 = past2.firstOrNull()
                        // The latest past dates are compared in ascending order, so the listing
                        // whose latest past date is earlier comes first.
                        if (last1 != null || last2 != null) {
                            last1 cmpNullsLast last2
                        } else {
                            c1.fallbackDate cmpNullsLast c2.fallbackDate
                        }
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        if (sorting.order == SortOrder.Descending) compare *= -1
        // This runs after the flip, so date ties are always broken by higher nominal yield first,
        // whatever the order. For example, yields 3 and 5 give -1 from cmpNullable, which is
        // negated to 1 and puts the 5 first; a null yield ends up after any value.
        if (compare == 0 && sorting.type == BondSortType.Date) compare = (yield1 cmpNullable yield2) * -1
        if (compare == 0) {
            // The final tie-break is the display name: the Russian name when the locale's country
            // is RU, otherwise displayName. It is compared by value after the flip, so it is
            // always ascending.
            val a1 = if (localeCountry(locale) == CountryCode.RU) c1.displayNameRu else c1.displayName
            val a2 = if (localeCountry(locale) == CountryCode.RU) c2.displayNameRu else c2.displayName
            compare = a1.value.compareTo(a2.value)
        }
        return compare
    }
    //endregion

    // null sorts before any value
    private infix fun <T : Comparable<T>> T?.cmpNullable(that: T?): Int =
        when {
            // For example, null against 2 gives -1, and 2 against null gives 1.
            this == null -> if (that == null) 0 else -1
            that == null -> 1
            else -> this.compareTo(that)
        }

    // null sorts after any value
    private infix fun <T : Comparable<T>> T?.cmpNullsLast(that: T?): Int =
        when {
            // For example, null against 2 gives 1, so listings missing the field end up last when
            // ascending.
            this == null -> if (that == null) 0 else 1
            that == null -> -1
            else -> this.compareTo(that)
        }
}
