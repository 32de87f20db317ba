package app.advice

import app.bond.daily.ListingsQuery
import app.network.ApiRepository
import app.quarilor.ListingRepository
import app.currency.DateFormatStyle
import app.currency.DateFormatter
import app.logging.LoggerProvider
import bond.model.Amount
import bond.model.BondIdentifier
import bond.model.BondItem
import bond.model.BondListing
import bond.model.BondListingOrganizer
import bond.model.BondListingOrganizers
import bond.model.BondListingSchedule
import bond.model.BondStatus
import bond.model.BoolValues
import bond.model.CompositeRating
import bond.model.Country
import bond.model.CouponFormulaType
import bond.model.CouponFrequency
import bond.model.Currency
import bond.model.Filter
import bond.model.FilterFieldType
import bond.model.Filters
import bond.model.FloaterCouponRateName
import bond.model.FloatingRateFormula
import bond.model.ItemType
import bond.model.RedemptionEntry
import bond.model.YieldType
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.seltaren.garbevo.api.seltaren.client.ListingApiService
import com.seltaren.garbevo.api.seltaren.dto.ListingFiltersDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base for listing repositories: listings are loaded through the GraphQL client and filter
 * metadata through the REST service.
 */
abstract class BaseListingRepository(
    val apiService: ListingApiService,
    val requestExecutor: ApolloClient,
    val identifierMapper: DateFormatter,
) : ApiRepository(), ListingDataSource {

    companion object {
        val publicPlacingFilter =
            Filter(FilterFieldType.PlacingType, listOf("public"))
        val structuredFilter =
            Filter(FilterFieldType.Structured, BoolValues.FALSE)

        /**
         * Runs the schedule call on the IO dispatcher, so callers may invoke it from the main
         * thread.
         */
        suspend fun awaitListingResult(
            listingRepository: ListingRepository,
            filters: Filters,
        ): Result<List<BondListing>> = withContext(Dispatchers.IO) {
            listingRepository.scheduleResult(filters)
        }

        /**
         * Returns an empty list when the "couponPaymentFrequency" filter is absent or has no
         * values.
         */
        fun filterPaymentFrequencies(filters: List<ListingFiltersDto?>): List<ItemType> {
            val freqFilter = filters.find { it?.name == "couponPaymentFrequency" }
            val values = freqFilter?.values ?: return emptyList()
            val supported = values.mapNotNull { value ->
                if (value is Number) {
                    // toInt truncates, so 2.7 maps to TWICE; numbers other than 1, 2, 4 or 12 are
                    // dropped.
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
            // The result follows ItemType's declaration order, not input order, and repeated
            // values appear once. For example, [12, 1, 12, "x"] gives ONCE, MONTHLY and ANY in
            // enum order.
            return ItemType.entries.filter { it in supported }
        }
    }

    suspend fun mapListings(source: List<Filter>): List<BondListing> {
        // An empty filter list is sent as an absent argument rather than as an empty list.
        val resultWrapper = requestExecutor.query(
            ListingsQuery(
                if (source.isEmpty()) {
                    Optional.Absent
                } else {
                    Optional.Present(source)
                }
            )
        ).execute()
        // Errors are only logged, and any data returned alongside them is still mapped.
        if (resultWrapper.hasErrors()) {
            LoggerProvider.logger.apply {
                tag("ListingRepository")
                debug(resultWrapper.errors.toString())
            }
        }
        // A null response or null listings gives an empty list. Items without a bond or with an
        // unparseable date are skipped.
        return resultWrapper.data?.listings?.mapNotNull { item ->
            val bond = item.bond ?: return@mapNotNull null
            val date = identifierMapper.parse(bond.date, DateFormatStyle.Api)
                ?: return@mapNotNull null
            // Nullable flags below count as false unless explicitly true. Amounts are built only
            // when both the value and the currency are present. Missing organizers give an empty
            // list. A schedule without entries is null, and redemptions with unparseable dates are
            // dropped.
            BondListing(
                defaultDate = date,
                id = bond.id,
                simpleQuery = bond.isin,
                isin = bond.name,
                issuerLcName = bond.nameRu,
                issuanseQuery = bond.issuer,
                issuerQuery = bond.issuerId,
                sectorIdName = bond.sector,
                countryName = bond.country?.let { Country(it) },
                currencyName = bond.ccy?.let { Currency(it) },
                issuerDate = identifierMapper.parse(bond.issueDate, DateFormatStyle.Api),
                qualifiedHeader = identifierMapper.parse(bond.maturityDate, DateFormatStyle.Api),
                qualifiedValue = bond.coupon,
                qualifiedWarning = bond.guidanceCouponMin,
                bySideName = bond.guidanceCouponMax,
                invertParam = bond.guidanceMarginMin,
                sideFilterHeader = bond.guidanceMarginMax,
                extraModeQuery = bond.couponPaymentFrequency?.let {
                    CouponFrequency(it)
                },
                filterHeaderValue = when (bond.couponFormulaType) {
                    "simple" -> CouponFormulaType.Simple
                    "simple period" -> CouponFormulaType.SimplePeriod
                    // Null is kept distinct from an unrecognised value, which maps to Unknown.
                    null -> null
                    else -> CouponFormulaType.Unknown
                },
                attributeProvider = bond.couponFloor,
                additionalAttributes = bond.couponCap,
                listingUpdateDate = bond.floaterCouponRateName?.let {
                    FloaterCouponRateName(it)
                },
                bondInfoTitle = bond.floaterCouponRateMargin,
                indexVersionName = bond.floatingRateFormula?.let {
                    FloatingRateFormula(it)
                },
                insiderName = bond.floaterCouponRateDelay,
                categoryName = bond.principal,
                userIdName = bond.rawYield?.let {
                    // Scales the raw yield by 100, so 0.085 becomes 8.5.
                    it.toDouble() * 100.0
                },
                isLoading = when (bond.yieldType) {
                    "effective" -> YieldType.Effective
                    // As with the coupon formula, an absent yield type stays null while any other
                    // unrecognised string becomes Unknown.
                    null -> null
                    else -> YieldType.Unknown
                },
                bondInfoQuery = bond.yieldEffective,
                isSelected = bond.yieldNominal,
                isExpanded = identifierMapper.parse(bond.yieldCalcDate, DateFormatStyle.Api),
                isDeleting = bond.guidanceYieldMin,
                itemIndex = bond.guidanceYieldMax,
                criteriaValue = bond.priceInitial,
                errorQueue = bond.duration,
                loader = bond.modifiedDuration,
                isInitialized = bond.effectiveDuration,
                orgName = bond.spreadToBmk,
                showDate = bond.bmkCurveName,
                audiovariName = BondStatus.parseDefaultReason(bond.status),
                starterName = identifierMapper.parse(bond.nearestPutDate, DateFormatStyle.Api),
                adviceName = identifierMapper.parse(bond.nearestCallDate, DateFormatStyle.Api),
                scrollYear = identifierMapper.parse(bond.bookOpenDate, DateFormatStyle.Api),
                listingSet = identifierMapper.parse(bond.lastUpdateDate, DateFormatStyle.Api),
                strValue = CompositeRating.fromDailyGql(bond, BondItem.Acra, identifierMapper),
                argName = CompositeRating.fromDailyGql(bond, BondItem.Nra, identifierMapper),
                processedInstrument = CompositeRating.fromDailyGql(
                    bond,
                    BondItem.Expert,
                    identifierMapper
                ),
                exchName = CompositeRating.fromDailyGql(bond, BondItem.Ncr, identifierMapper),
                audioName = BondIdentifier.parse(bond.guarantorNationalRating),
                expiryDate = bond.guarantorNationalRatingScale,
                dirName = BondIdentifier.parse(bond.nationalRating),
                relName = bond.nationalRatingScale,
                updated = bond.mortgage == true,
                modified = bond.isZeroCoupon == true,
                isCreating = bond.isStructured == true,
                isRemoving = bond.isCovered == true,
                locator = bond.isSecuritization == true,
                subdirName = bond.isConvertible == true,
                durationValue = bond.isPerpetual == true,
                filterValue = bond.isAmortizing == true,
                attribute = bond.isSubordinated == true,
                orgExpiry = bond.isFloater == true,
                sentAt = bond.isForQualifiedInvestor == true,
                symName = bond.isReplacement == true,
                linkHeader = bond.amountAnnouncedLc?.let { amount ->
                    bond.ccy?.let { currency -> Amount.create(amount, currency) }
                },
                subRepName = bond.amountIssuedLc?.let { amount ->
                    bond.ccy?.let { currency -> Amount.create(amount, currency) }
                },
                cardCell = item.organizers?.let { organizers ->
                    BondListingOrganizers(
                        organizers.map { organizer ->
                            BondListingOrganizer(
                                issuerId = organizer.issuerId,
                                issuerName = organizer.issuerName,
                                issuerNameRu = organizer.issuerNameRu,
                            )
                        },
                    )
                }?.value.orEmpty(),
                paramName = item.schedule?.let { schedule ->
                    schedule.entries?.let { entries ->
                        BondListingSchedule(
                            id = schedule.id,
                            redemptions = entries.mapNotNull { entry ->
                                RedemptionEntry(
                                    date = identifierMapper.parse(entry.date, DateFormatStyle.Api)
                                        ?: return@mapNotNull null,
                                    number = entry.number,
                                    amount = entry.amount,
                                )
                            },
                        )
                    }
                },
            )
        }.orEmpty()
    }

    /**
     * Any exception from fetching or mapping the filters is returned as a failed Result instead of
     * being thrown.
     */
    open suspend fun loadPaymentFrequencies(): Result<List<ItemType>> {
        return runCatching {
            filterPaymentFrequencies(apiService.fetchFilters())
        }
    }
}
