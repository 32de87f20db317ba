/*
 * Adapts each value from one upstream flow before handing it to a wrapped collector, and caseIndex
 * picks one fixed transformation for the instance's whole life. Each emit casts the value to the
 * type its case expects, then maps, filters or unwraps it and forwards zero or one value. In case
 * 9 it relays a whole inner flow instead. BondResult failures are mostly carried along as results,
 * though some cases turn them into defaults or exceptions.
 */
package app.search

import app.api.Provider
import app.ixmerex.BondIssuesData
import app.ixmerex.IssuerBondsDataResult
import app.ixmerex.RatingHistoryData
import app.ixmerex.ViewLayout
import app.currency.FormatFailureException
import bond.model.Bond
import bond.model.BondInListAmountCollection
import bond.model.BondIssue
import bond.model.BondListCollection
import bond.model.BondStatus
import bond.model.GoogleId
import bond.model.Issuer
import bond.model.LiveQuoteVolumes
import bond.model.Money
import bond.model.RatingHistory
import com.seltaren.garbevo.api.seltaren.dto.BondSummary
import com.seltaren.garbevo.api.seltaren.dto.LiveQuoteVolumesDto
import filters.isInDefinedSet
import filters.matchesDefaultTypes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import result.BondResult
import result.EmptyResult
import result.SuccessResult
import s1.K_2
import s1.M_2
import s1.V_2
import s1.W_2
import s1.d_2

/**
 * The chosen case fixes the value type emit expects, so a value of the wrong type makes the cast
 * throw from emit.
 */
class IndexedCollector(
    private val collector: FlowCollector<Any?>,
    private val caseIndex: Int,
) : FlowCollector<Any?> {

    /**
     * Relays the items of the given flow in order and suspends until that flow completes.
     */
    suspend fun emitAllFrom(flow: Flow<Any?>) {
        collector.emitAll(flow)
    }

    /**
     * Cases not listed below fall to the last branch, which throws on a failed result and
     * otherwise emits the unwrapped summary.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            1 -> {
                collector.emit(
                    when (val c = value as BondResult) {
                        is EmptyResult -> EmptyResult(c.error)
                        is SuccessResult -> {
                            // The bonds are narrowed in two passes, first to those in the defined
                            // set and then to those matching the default types; a failure keeps
                            // its original error in a fresh EmptyResult.
                            val bonds = c.data as Iterable<Bond>
                            val set = bonds.filter { isInDefinedSet(it) }
                            SuccessResult(set.filter { matchesDefaultTypes(it) })
                        }
                    }
                )
            }
            2 -> {
                // Only the second element of the pair is checked, but the whole pair is forwarded;
                // a query "ab" is dropped while "abc" passes.
                val query = (value as Pair<*, *>).second as Query
                // only queries of at least 3 characters are passed on
                if (query.value.length >= 3) {
                    collector.emit(value)
                }
            }
            4 -> {
                // activeList is null when no list has targetId, and volumes and portfolio amounts
                // start at their defaults.
                val (issuer, targetId) = value as Pair<BondListCollection, String>
                collector.emit(
                    ListsData(
                        lists = issuer,
                        activeList = issuer.find { it.id == targetId },
                        bondVolumes = LiveQuoteVolumes.defaultVolumes,
                        currentBondVolumes = LiveQuoteVolumes.defaultVolumes,
                        portfolioAmounts = BondInListAmountCollection(emptyList()),
                    )
                )
            }
            5 -> collector.emit((value as ListsViewState).activeList.id)
            6 -> collector.emit((value as ListsViewState).portfolioAmounts)
            // Converting in UTC makes the date independent of the device time zone, so an instant
            // at 23:30 UTC maps to that same UTC day.
            7 -> collector.emit((value as Instant).toLocalDateTime(TimeZone.UTC).date)
            9 -> emitAllFrom(value as Flow<Any?>)
            10 -> {
                // nulls are skipped
                if (value != null) {
                    collector.emit(value)
                }
            }
            // A failed result still produces a value, the text "1", so downstream always gets a
            // counter string.
            11 -> {
                collector.emit(
                    when (val v = value as BondResult) {
                        is EmptyResult -> "1"
                        is SuccessResult -> (v.data as BondSummary).counter.toString()
                    }
                )
            }
            // As in case 11, a failure is replaced by a fixed fallback rather than passed on as an
            // error.
            12 -> {
                collector.emit(
                    when (val v = value as BondResult) {
                        is EmptyResult -> ""
                        is SuccessResult -> (v.data as BondSummary).today
                    }
                )
            }
            // A missing flag counts as false, so downstream never sees null here.
            13, 14 -> collector.emit((value as Boolean?) ?: false)
            // Matching is exact and case sensitive, and any other string or null still emits, as
            // null.
            15 -> {
                collector.emit(
                    when (value as String?) {
                        "matrix" -> ViewLayout.Matrix
                        "table" -> ViewLayout.Table
                        else -> null
                    }
                )
            }
            16, 17 -> collector.emit(LiveQuoteVolumes.fromDto(value as LiveQuoteVolumesDto))
            // Unlike case 15, the comparison ignores case, so "Google" and "GOOGLE" both select
            // the provider; null or other text emits null.
            18 -> {
                val raw = value as String?
                collector.emit(if (raw?.lowercase() == "google") Provider.Google else null)
            }
            // A null value emits nothing, unlike cases 15 and 18, which emit null.
            19 -> (value as String?)?.let { collector.emit(GoogleId(it)) }
            20 -> {
                // One variant rethrows its stored throwable and one forwards its stored value; the
                // other two raise IllegalStateException, ending the flow.
                when (val state = value as V_2) {
                    is M_2 -> throw state.b
                    is d_2 -> collector.emit(state.b)
                    is K_2, is W_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            21 -> {
                collector.emit(
                    when (val c = value as BondResult) {
                        is EmptyResult -> EmptyResult(c.error)
                        is SuccessResult -> {
                            val bondList = c.data as Iterable<BondIssue>
                            val trackedBonds = bondList
                                .filter { it.status != null && it.status in BondStatus.TRACKED_STATUSES }
                            val issuers = trackedBonds.map { it.issuerId }.toSet()
                            // an issuer is only known when all tracked bonds share it
                            val issuer = if (issuers.size <= 1)
                                issuers.singleOrNull()?.let { Issuer(it, trackedBonds) }
                            else null
                            // For each distinct currency, the issuer's amountOutstandingLC values
                            // are summed from zero, skipping null amounts. For example, EUR bonds
                            // of 100 and 50 plus a USD bond of 30 give EUR 150 and USD 30. Bonds
                            // without a currency are left out, and zero or several issuers give an
                            // empty list.
                            val portfolioAmountMinus =
                                if (issuer != null) {
                                    val currencies = issuer.issuedBonds.mapNotNull { it.ccy }.distinct()
                                    currencies.map { currency ->
                                        val bondsForCurrency = issuer.issuedBonds.filter { it.ccy == currency }
                                        if (bondsForCurrency.isEmpty()) null
                                        else bondsForCurrency
                                            .map { it.amountOutstandingLC }
                                            .fold(Money.zero(currency.value)) { acc, money -> money?.let { acc + money } ?: acc }
                                    }
                                } else {
                                    emptyList()
                                }
                            SuccessResult(
                                BondIssuesData(
                                    trackedBonds,
                                    portfolioAmountMinus.mapNotNull { money -> money },
                                )
                            )
                        }
                    }
                )
            }
            // The result, failures included, is passed through unchanged with no rating history
            // attached.
            22 -> {
                collector.emit(
                    IssuerBondsDataResult(
                        result = value as BondResult,
                        ratingHistoryData = null,
                    )
                )
            }
            // A failure is rewrapped in FormatFailureException, whose message prefixes the
            // original error message and whose second argument is 1; a success wraps the rating
            // history.
            23 -> {
                when (val c = value as BondResult) {
                    is EmptyResult ->
                        collector.emit(
                            EmptyResult(
                                FormatFailureException(
                                    "Error loading rating history ${c.error.message}",
                                    1,
                                )
                            )
                        )
                    is SuccessResult ->
                        collector.emit(
                            SuccessResult(RatingHistoryData(c.data as RatingHistory))
                        )
                }
            }
            else -> {
                // cases 0, 3, 8 and the last one unwrap the bond summary
                when (val c = value as BondResult) {
                    is EmptyResult -> throw IllegalStateException("Failed summary")
                    is SuccessResult -> collector.emit(c.data as BondSummary)
                }
            }
        }
    }
}
