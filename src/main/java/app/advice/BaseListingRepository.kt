/*
 * Fetches bond listings through a GraphQL query on an Apollo client and turns each returned row
 * into a BondListing, and reads the coupon payment frequencies that a REST filter endpoint offers.
 * scheduleResult wraps mapListings in a Result, and awaitListingResult runs scheduleResult on a
 * given ListingRepository on the IO dispatcher. Every date is parsed with the injected
 * DateFormatter in Api style. loadPaymentFrequencies fetches the raw filter list and passes it
 * through filterPaymentFrequencies. No state is shared between calls beyond the three constructor
 * dependencies.
 */
package app.advice

import app.bond.daily.ListingsQuery
import app.network.ApiRepository
import app.quarilor.ListingRepository
import app.currency.DateFormatStyle
import app.currency.DateFormatter
import app.logging.LoggerProvider
import bond.model.AmountUtils
import bond.model.BondIdentifier
import bond.model.BondItem
import bond.model.BondListing
import bond.model.BondListingOrganizer
import bond.model.BondListingOrganizers
import bond.model.BondListingSchedule
import bond.model.BoolValues
import bond.model.Country
import bond.model.CouponFormulaType
import bond.model.CouponFrequency
import bond.model.Currency
import bond.model.Filter
import bond.model.FilterName
import bond.model.Filters2
import bond.model.FloaterCouponRateName
import bond.model.FloatingRateFormula
import bond.model.ItemType
import bond.model.Rating
import bond.model.RedemptionEntry
import bond.model.YieldType
import bond.model.parseDefaultReason
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.seltaren.garbevo.api.seltaren.client.ListingApiService
import com.seltaren.garbevo.api.seltaren.dto.ListingFiltersDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the REST listing service, the Apollo client used for the listings query and the date
 * formatter used for every date field; loadPaymentFrequencies is open so subclasses can replace
 * how frequencies are obtained.
 */
abstract class BaseListingRepository(
    val apiService: ListingApiService,
    val requestExecutor: ApolloClient,
    val identifierMapper: DateFormatter,
) : ApiRepository(), ListingDataSource {

    companion object {
        /**
         * Preset filter that keeps only listings whose placing type is "public".
         */
        val publicPlacingFilter =
            Filter(FilterName.PlacingType, listOf("public"))
        /**
         * Preset filter that sets Structured to the false boolean value.
         */
        val structuredFilter =
            Filter(FilterName.Structured, BoolValues.FALSE)

        /**
         * Switches to Dispatchers.IO before calling, then returns whatever Result the repository
         * gives.
         */
        suspend fun awaitListingResult(
            listingRepository: ListingRepository,
            filters: Filters2,
        ): Result<List<BondListing>> = withContext(Dispatchers.IO) {
            listingRepository.scheduleResult(filters)
        }

        /**
         * Reads the values of the filter named couponPaymentFrequency; if that filter is absent or
         * its values are null, the result is empty. For example, values [2, 12, "all"] give the
         * set {TWICE, MONTHLY, ANY}.
         */
        fun filterPaymentFrequencies(filters: List<ListingFiltersDto?>): List<ItemType> {
            val freqFilter = filters.find { it?.name == "couponPaymentFrequency" }
            val values = freqFilter?.values ?: return emptyList()
            val supported = values.mapNotNull { value ->
                if (value is Number) {
                    // toInt truncates, so 4.0 still maps to QUARTERLY, while numbers other than 1,
                    // 2, 4 and 12 are dropped.
                    when (value.toInt()) {
                        1 -> ItemType.ONCE
                        2 -> ItemType.TWICE
                        4 -> ItemType.QUARTERLY
                        12 -> ItemType.MONTHLY
                        else -> null
                    }
                } else {
                    // A non-numeric value stands for any frequency
                    ItemType.ANY
                }
            }.toSet()
            // The output follows ItemType declaration order, not input order, and the set removes
            // duplicates, so [12, 2, 12] gives TWICE then MONTHLY.
            return ItemType.entries.filter { it in supported }
        }
    }

    /**
     * Sends the filters as the query argument; exceptions from execute propagate to the caller,
     * which scheduleResult turns into a failed Result.
     */
    suspend fun mapListings(source: List<Filter>): List<BondListing> {
        val resultWrapper = requestExecutor.query(
            ListingsQuery(
                if (source.isEmpty()) {
                    // An empty filter list is sent as an absent argument rather than as an empty
                    // list.
                    Optional.Absent
                } else {
                    Optional.Present(source)
                }
            )
        ).execute()
        // GraphQL errors are only logged at debug level; mapping continues with whatever data came
        // back, and null data yields an empty list.
        if (resultWrapper.hasErrors()) {
            LoggerProvider.logger.apply {
                tag("ListingRepository")
                d(resultWrapper.errors.toString())
            }
        }
        return resultWrapper.data?.listings?.mapNotNull { item ->
            val bond = item.daily ?: return@mapNotNull null
            val date = identifierMapper.parse(bond.date, DateFormatStyle.Api)
                ?: return@mapNotNull null
            // The boolean flags use == true, so a null flag becomes false. The two amounts are
            // built only when both the amount and the currency are present. Missing organizers
            // give an empty list. The schedule is null when the schedule or its coupons are null,
            // and coupon entries whose date fails to parse are skipped.
            BondListing(
                date = date,
                id = bond.id,
                isin = bond.isin,
                plainName = bond.name,
                plainNameRu = bond.nameRu,
                issuerName = bond.issuer,
                issuerId = bond.issuerId,
                sector = bond.sector,
                country = bond.country?.let { Country(it) },
                ccy = bond.ccy?.let { Currency(it) },
                issueDate = identifierMapper.parse(bond.issueDate, DateFormatStyle.Api),
                maturityDate = identifierMapper.parse(bond.maturityDate, DateFormatStyle.Api),
                coupon = bond.coupon,
                guidanceCouponMin = bond.guidanceCouponMin,
                guidanceCouponMax = bond.guidanceCouponMax,
                guidanceMarginMin = bond.guidanceMarginMin,
                guidanceMarginMax = bond.guidanceMarginMax,
                couponFrequency = bond.couponPaymentFrequency?.let {
                    // The raw frequency value is wrapped as is, without being checked against the
                    // supported set.
                    CouponFrequency(it)
                },
                couponFormulaType = when (bond.couponFormulaType) {
                    "simple" -> CouponFormulaType.Simple
                    "simple period" -> CouponFormulaType.SimplePeriod
                    // A missing formula type stays null, while any text other than the two known
                    // values becomes Unknown rather than dropping the row.
                    null -> null
                    else -> CouponFormulaType.Unknown
                },
                couponFloor = bond.couponFloor,
                couponCap = bond.couponCap,
                floaterCouponRateName = bond.floaterCouponRateName?.let {
                    // The rate name is wrapped only when present; otherwise the field stays null.
                    FloaterCouponRateName(it)
                },
                floaterCouponRateMargin = bond.floaterCouponRateMargin,
                floatingRateFormula = bond.floatingRateFormula?.let {
                    // The formula text is wrapped only when present, without further parsing.
                    FloatingRateFormula(it)
                },
                floaterCouponRateDelay = bond.floaterCouponRateDelay,
                principal = bond.principal,
                `yield` = bond.yieldValue?.let {
                    // Scaled by 100, so 0.0825 becomes 8.25; the separate yieldEffective and
                    // yieldNominal fields are copied unscaled.
                    it.toDouble() * 100.0
                },
                yieldType = when (bond.yieldType) {
                    "effective" -> YieldType.Effective
                    // Only "effective" is recognised; a null type stays null and any other text
                    // becomes Unknown.
                    null -> null
                    else -> YieldType.Unknown
                },
                yieldEffective = bond.yieldEffective,
                yieldNominal = bond.yieldNominal,
                yieldCalcDate = identifierMapper.parse(bond.yieldCalcDate, DateFormatStyle.Api),
                guidanceYieldMin = bond.guidanceYieldMin,
                guidanceYieldMax = bond.guidanceYieldMax,
                priceInitial = bond.priceInitial,
                duration = bond.duration,
                modifiedDuration = bond.modifiedDuration,
                effectiveDuration = bond.effectiveDuration,
                spreadToBmk = bond.spreadToBmk,
                bmkCurveName = bond.bmkCurveName,
                status = parseDefaultReason(bond.status),
                nearestPutDate = identifierMapper.parse(bond.nearestPutDate, DateFormatStyle.Api),
                nearestCallDate = identifierMapper.parse(bond.nearestCallDate, DateFormatStyle.Api),
                bookOpenDate = identifierMapper.parse(bond.bookOpenDate, DateFormatStyle.Api),
                lastUpdateDate = identifierMapper.parse(bond.lastUpdateDate, DateFormatStyle.Api),
                acraRating = Rating.fromDailyGql(bond, BondItem.Acra, identifierMapper),
                nraRating = Rating.fromDailyGql(bond, BondItem.Nra, identifierMapper),
                raexRating = Rating.fromDailyGql(
                    bond,
                    BondItem.Expert,
                    identifierMapper
                ),
                ncrRating = Rating.fromDailyGql(bond, BondItem.Ncr, identifierMapper),
                guarantorNationalRating = BondIdentifier.parse(bond.guarantorNationalRating),
                guarantorNationalRatingScale = bond.guarantorNationalRatingScale,
                nationalRating = BondIdentifier.parse(bond.nationalRating),
                nationalRatingScale = bond.nationalRatingScale,
                mortgage = bond.mortgage == true,
                isZeroCoupon = bond.isZeroCoupon == true,
                isStructured = bond.isStructured == true,
                isCovered = bond.isCovered == true,
                isSecuritization = bond.isSecuritization == true,
                isConvertible = bond.isConvertible == true,
                isPerpetual = bond.isPerpetual == true,
                isAmortizing = bond.isAmortizing == true,
                isSubordinated = bond.isSubordinated == true,
                isFloater = bond.isFloater == true,
                isForQualifiedInvestor = bond.isForQualifiedInvestor == true,
                isReplacement = bond.isReplacement == true,
                amountAnnounced = bond.amountAnnouncedLc?.let { amount ->
                    bond.ccy?.let { currency -> AmountUtils.create(amount, currency) }
                },
                amountIssued = bond.amountIssuedLc?.let { amount ->
                    bond.ccy?.let { currency -> AmountUtils.create(amount, currency) }
                },
                organizers = item.organizers?.let { organizers ->
                    BondListingOrganizers(
                        organizers.map { organizer ->
                            BondListingOrganizer(
                                issuerId = organizer.seltarenId,
                                issuerName = organizer.issuer,
                                issuerNameRu = organizer.issuerRu,
                            )
                        },
                    )
                }?.orgs.orEmpty(),
                schedule = item.schedule?.let { schedule ->
                    schedule.coupons?.let { entries ->
                        BondListingSchedule(
                            id = schedule.id,
                            entries = entries.mapNotNull { entry ->
                                RedemptionEntry(
                                    date = identifierMapper.parse(entry.date, DateFormatStyle.Api)
                                        ?: return@mapNotNull null,
                                    couponNumber = entry.couponNumber,
                                    redemptionAmount = entry.redemptionAmount,
                                )
                            },
                        )
                    }
                },
            )
        }.orEmpty()
    }

    /**
     * The listings that all of [filters] select; a failed request or mapping gives a failed Result.
     */
    suspend fun scheduleResult(filters: Filters2): Result<List<BondListing>> =
        runCatching { mapListings(filters.filters.toList()) }

    /**
     * Any exception thrown while fetching or mapping the filters is returned as a failed Result
     * instead of being thrown.
     */
    open suspend fun loadPaymentFrequencies(): Result<List<ItemType>> {
        return runCatching {
            // Passes the whole fetched filter list through, so only its couponPaymentFrequency
            // entry affects the result.
            filterPaymentFrequencies(apiService.fetchFilters())
        }
    }
}
