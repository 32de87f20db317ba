package app.bond.ui

import app.search.Filters

/** A change of one of the adviser's filters (BondTypeChanged, OfferTypeChange, CouponType, CurrencyType, NonQualified). */
interface FilterChange

/** These filters with [change] applied. */
fun Filters.with(change: FilterChange): Filters = when (change) {
    is BondTypeChanged -> copy(bondType = change.value)
    is OfferTypeChange -> copy(offerType = change.offerType)
    is CouponType -> copy(couponType = change.value)
    is CurrencyType -> copy(currencyType = change.value)
    is NonQualified -> copy(forNonQualified = change.value)
    else -> this
}
