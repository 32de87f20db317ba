/*
 * Fetches recommended bonds from the Newton API and the filter list from the data service,
 * wrapping each call in runCatching so failures come back as a failed Result instead of being
 * thrown. The open requestAdvisedBonds and loadFilters delegate to companion functions that take
 * the repository as an argument, which lets them reach its private services. Each response entry
 * goes through toAdvisedBond, which drops any entry whose date or offer type it cannot read.
 * getSectorValues builds a sector Filter on top of loadFilters.
 */
package app.advice

import app.currency.DateFormatStyle
import app.currency.DateFormatter
import app.search.Filters
import app.search.SearchOption
import app.network.ApiRepository
import bond.model.AdvisedBond
import bond.model.AdvisedBond.OfferType
import bond.model.BondIdentifier
import bond.model.Filter
import bond.model.FilterName
import bond.model.Filters2
import bond.model.LiveQuoteVolume
import bond.model.LiveQuoteVolumes
import com.seltaren.garbevo.api.seltaren.client.NewtonApiService
import com.seltaren.garbevo.api.seltaren.dto.AdvisedBondEntryDto
import com.seltaren.garbevo.api.seltaren.dto.FiltersDto
import app.network.DataApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class AdvisedBondRepository(
    private val newtonApi: NewtonApiService,
    private val filterSource: DataApiService,
    internal val dateConverter: DateFormatter
) : ApiRepository(), AdviserRepository {

    /**
     * The work runs on the IO dispatcher, so callers on the main thread are not blocked by the
     * lookup.
     */
    override suspend fun advisedBonds(
        query: String,
        filters: Filters,
        options: LiveQuoteVolumes
    ) = withContext(Dispatchers.IO) {
        sectorLookup(options, query, filters)
    }

    /**
     * minDateStr is passed as the request's term and maxDateStr as its maxTermOffset, in that
     * order.
     */
    open suspend fun requestAdvisedBonds(
        selectedFields: Filters2,
        volume: LiveQuoteVolume,
        minDateStr: String,
        maxDateStr: String,
    ): Result<List<AdvisedBond>> = fetchAdvisedBonds(this, selectedFields, volume, minDateStr, maxDateStr)

    open suspend fun loadFilters(): Result<List<FiltersDto>?> = fetchFilters(this)

    suspend fun getSectorValues(): Filter? {
        // This returns null when loading fails, when no filter has the sector key, or when that
        // filter has no values. Otherwise every value except "ABS" and "Mortgage" is kept.
        val sectorValues = loadFilters().getOrNull()
            ?.find { it.name == FilterName.Sector.key }
            ?.values
            ?.filterNot { it == "ABS" || it == "Mortgage" } ?: return null
        return Filter(FilterName.Sector, sectorValues)
    }

    companion object {

        /**
         * These are sent as requiredFields, so the response carries the fields that toAdvisedBond
         * reads.
         */
        val supportedFields = listOf(
            "isin",
            "national_rating",
            "price",
            "quantity",
            "accrued_coupon",
            "yield",
            "duration",
            "duration_modified",
            "duration_effective",
            "premium_effective",
            "spread",
            "broker_fee",
            "exchange_fee",
            "yield_calc_date",
            "offer_type",
            "current_yield",
            "yield_simple",
            "premium_effective_monthly",
            "current_yield",
        )

        /**
         * Any exception from the request or the mapping ends up as a failed Result.
         */
        suspend fun fetchAdvisedBonds(
            repository: AdvisedBondRepository,
            filters: Filters2,
            qualityCheck: LiveQuoteVolume,
            api: String,
            status: String,
        ) = runCatching {
            repository.newtonApi.filterAdvisedBonds(
                NewtonApiService.BondsRequestBody(
                    filters = filters.nameValues,
                    totalAmount = qualityCheck.value,
                    currency = qualityCheck.currency.value,
                    term = api,
                    maxTermOffset = status,
                    strategy = SearchOption.entries.map {
                        // The strategy list always holds every SearchOption. Because this when has
                        // no else, adding an option will not compile until it has an API string
                        // here.
                        when (it) {
                            SearchOption.Maturity -> "maturity"
                            SearchOption.CallOption -> "option_call"
                            SearchOption.PutOption -> "option_put"
                        }
                    },
                    requiredFields = supportedFields
                )
            ).run {
                // mapNotNull drops entries that toAdvisedBond rejects, so the list can be shorter
                // than the response, or empty.
                entries.mapNotNull(repository::toAdvisedBond)
            }
        }

        suspend fun fetchFilters(repository: AdvisedBondRepository) = runCatching {
            repository.filterSource.load()
        }
    }

    /**
     * This returns null, skipping the entry, when yieldCalcDate does not parse in the Api style.
     */
    private fun toAdvisedBond(entry: AdvisedBondEntryDto): AdvisedBond? {
        val calcTime = dateConverter.parse(entry.yieldCalcDate, DateFormatStyle.Api)
            ?: return null
        // Only "maturity", "call" and "put" are accepted. Any other value, or a missing one,
        // rejects the entry.
        val offerType = when (entry.offerType) {
            "maturity" -> OfferType.Maturity
            "call" -> OfferType.Call
            "put" -> OfferType.Put
            else -> null
        } ?: return null
        // Each yield is scaled by 100 when present, so a fraction of 0.085 becomes 8.5. Missing
        // yields stay null.
        return AdvisedBond(
            // The id uses the hash of the raw offer type string, 0 when it is absent.
            id = entry.run { "$isin:${this.offerType.hashCode()}: $yieldCalcDate" },
            isin = entry.run { isin },
            nationalRating = BondIdentifier.parse(entry.nationalRating),
            offerType = offerType,
            yieldDate = calcTime,
            yield = entry.`yield`?.toDouble()?.times(100),
            yieldSimple = entry.yieldSimple?.toDouble()?.times(100),
            yieldCurrent = entry.yieldCurrent?.toDouble()?.times(100),
            price = entry.price,
            spread = entry.spread,
            duration = entry.duration,
            modifiedDuration = entry.durationModified,
            effectivePremium = entry.premiumEffective,
            effectivePremiumMonthly = entry.premiumEffectiveMonthly,
        )
    }
}
