/*
 * Assembles the display card for one bond as of a given day. It gathers upcoming coupons, the
 * schedule and option events, and picks the yield target. It also collects current and previous
 * issuer ratings per agency and builds the identifier list. All of this is then passed
 * positionally to CardBondInfo, and every date-dependent value is evaluated against the same
 * today.
 */
package app.ixmerex

import app.core.IssuerRating
import app.core.ratingOn
import app.currency.DateFormatter
import app.rating.compositeRatingOf
import app.search.OtcBondSource
import app.ui.buildYearRows
import bond.model.Bond
import bond.model.BondIdentifier
import bond.model.BondInListAmount
import bond.model.BondOptionType
import bond.model.EventKind
import bond.model.IdentifierType
import bond.model.QuoteCalculator
import bond.model.RatingAgency
import bond.model.RatingHistory
import bond.model.SettlementCalendar
import bond.model.YieldDateTarget

fun buildBondInfo(
    bond: Bond,
    today: P7.q_2,
    settlementCalendar: SettlementCalendar? = null,
    ratingHistory: RatingHistory? = null,
    quoteCalculator: QuoteCalculator,
    amount: BondInListAmount?,
    isFavorite: Boolean = false,
    isInPortfolio: Boolean = false,
    formatter: DateFormatter,
): CardBondInfo {
    // Without a settlement calendar the coupon list is empty rather than null.
    val upcomingCoupons = settlementCalendar?.upcoming(today) ?: listOf()
    val upcomingExpectedCoupons = bond.upcomingSchedule(today)
    val upcomingOptionEvents = bond.upcomingOptions(today)
    // Only the first call and the first put are kept, and their years to maturity feed
    // yearsToCallOption and yearsToPutOption.
    val upcomingCallEvent = upcomingOptionEvents.firstOrNull { it.type == EventKind.Call }
    val upcomingPutEvent = upcomingOptionEvents.firstOrNull { it.type == EventKind.Put }
    val yearRows = buildYearRows(bond, today, formatter)

    // An explicit offer type picks the target directly. Otherwise the target is maturity when the
    // yield calculation date equals the maturity date, and a plain date when the two differ.
    val optionSwitchTarget = bond.usedOfferType?.let { offerType ->
        when (offerType) {
            BondOptionType.Call -> YieldDateTarget.ToCall
            BondOptionType.Put -> YieldDateTarget.ToPut
            BondOptionType.Switch -> YieldDateTarget.ToDate
        }
    } ?: (if (bond.maturityDate == bond.yieldCalcDate) {
        YieldDateTarget.ToMaturity
    } else {
        YieldDateTarget.ToDate
    })

    val compositeNationalRating = compositeRatingOf(bond.compositeNationalRating)

    // Ratings valid today, per agency; agencies without one are left out.
    val issuerRatingByAgency = LinkedHashMap<RatingAgency, IssuerRating>()
    val prevIssuerRatingByAgency = LinkedHashMap<RatingAgency, IssuerRating>()
    // LinkedHashMap keeps agency order, and the lookups below go by key, so an agency with no
    // rating yields a null argument.
    for (agency in RatingAgency.all) {
        ratingOn(bond.issuerRatingHistory(agency), today)?.let { issuerRatingByAgency[agency] = it }
        ratingOn(bond.prevIssuerRatingHistory(agency), today)?.let { prevIssuerRatingByAgency[agency] = it }
    }

    val guarantorCompositeNationalRating = compositeRatingOf(bond.guarantorCompositeNationalRating)

    // The ISIN always comes first, and the two other codes are appended only when present, so the
    // list holds one to three identifiers.
    val names = mutableListOf(BondIdentifier(bond.isin, IdentifierType.Isin))
    bond.moexCode?.let { names.add(BondIdentifier(it, IdentifierType.Moex)) }
    bond.bloombergCode?.let { names.add(BondIdentifier(it, IdentifierType.Bloomberg)) }

    val currentYield = bond.currentYield(today)
    val yearsToCallOption = upcomingCallEvent?.yearsToMaturity(today)
    val yearsToPutOption = upcomingPutEvent?.yearsToMaturity(today)
    val source = OtcBondSource(bond = bond)

    // Arguments are positional, so their order must match the CardBondInfo constructor exactly;
    // swapping two rating lines would still compile but mislabel agencies.
    return CardBondInfo(
        bond.isin,
        source,
        names,
        currentYield,
        compositeNationalRating,
        issuerRatingByAgency[RatingAgency.Acra],
        issuerRatingByAgency[RatingAgency.Expert],
        issuerRatingByAgency[RatingAgency.Nra],
        issuerRatingByAgency[RatingAgency.Ncr],
        prevIssuerRatingByAgency[RatingAgency.Acra],
        prevIssuerRatingByAgency[RatingAgency.Expert],
        prevIssuerRatingByAgency[RatingAgency.Nra],
        prevIssuerRatingByAgency[RatingAgency.Ncr],
        guarantorCompositeNationalRating,
        upcomingExpectedCoupons,
        upcomingOptionEvents,
        optionSwitchTarget,
        yearsToCallOption,
        yearsToPutOption,
        upcomingCoupons,
        yearRows,
        ratingHistory,
        quoteCalculator,
        amount,
        isFavorite,
        isInPortfolio,
    )
}
