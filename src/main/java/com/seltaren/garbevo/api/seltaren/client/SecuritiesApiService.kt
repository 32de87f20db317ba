/*
 * Describes a GraphQL-style securities API for Retrofit, where all four calls POST to one path and
 * differ only in the query text placed in the body and the DTO type the response is read into.
 * Callers pair a method with its matching query constant, fill the variables map with keys named
 * as in that query without the dollar sign, and call the suspend method from a coroutine. The
 * server picks the data by the query, not by the method, so a mismatched pair sends a valid
 * request whose answer is parsed into the wrong DTO.
 */
package com.seltaren.garbevo.api.seltaren.client

import com.seltaren.garbevo.api.seltaren.dto.BondsDto
import com.seltaren.garbevo.api.seltaren.dto.IssuerBondsDto
import com.seltaren.garbevo.api.seltaren.dto.IssuerDataRatingsHistoryDto
import com.seltaren.garbevo.api.seltaren.dto.SummaryDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each method returns a Retrofit Response, so HTTP error statuses come back as values, not
 * exceptions; callers must check the status before reading the body.
 */
interface SecuritiesApiService {
    /**
     * The request payload: query is one of the constants below, and variables supplies its
     * arguments, for example mapOf("ids" to listOf(5)) for the issuer queries. Values are
     * nullable, but every declared variable here is non-null in GraphQL, so null is refused by the
     * server.
     */
    data class RequestBody(val query: String, val variables: Map<String, Any?>)

    /**
     * Pairs with SUMMARY_QUERY, which declares no variables, so an empty variables map is enough.
     */
    @POST("api/v1/securities")
    suspend fun summary(@Body requestBody: RequestBody): Response<SummaryDto>

    /**
     * Pairs with ISSUER_HISTORY_QUERY and needs an "ids" list of integers.
     */
    @POST("api/v1/securities")
    suspend fun issuerRatingsHistory(@Body requestBody: RequestBody): Response<IssuerDataRatingsHistoryDto>

    /**
     * Pairs with ISSUER_BONDS_QUERY and needs an "ids" list of integers.
     */
    @POST("api/v1/securities")
    suspend fun issuerBonds(@Body requestBody: RequestBody): Response<IssuerBondsDto>

    /**
     * Pairs with BONDS_QUERY and needs a "date" string and an "isins" list of strings.
     */
    @POST("api/v1/securities")
    suspend fun bonds(@Body requestBody: RequestBody): Response<BondsDto>

    companion object {
        /**
         * Asks only for today's bond count and counter.
         */
        const val SUMMARY_QUERY = """query getSummary { summary { bonds { today, counter } } }"""
        /**
         * Kotlin raw strings do not process backslash escapes, so a literal dollar sign is written
         * as ${'$'}; a bare $ids would be read as a template naming a Kotlin variable. Spaces
         * inside the query carry no meaning for GraphQL.
         */
        const val ISSUER_HISTORY_QUERY =
            """query IssuerIdInfo(${'$'}ids: [Int!]!) { issuerIdInfo(ids: ${'$'}ids) {     ratingsHistory {       date       changes {           parameter           value         }         }         }         }"""
        /**
         * For each issuer id, returns a date, the issuer's seltarenId, and its bonds' ISINs with
         * currency, amounts, issue date and status.
         */
        const val ISSUER_BONDS_QUERY =
            """query getIssuerBonds(${'$'}ids: [Int!]!) {          issuerIdBonds(ids: ${'$'}ids) {            date            issuerInfo {              seltarenId            }            bonds {              isin              info {                ccy                amountOutstandingLC                amountIssuedLC                issueDate                status              }            }          }        }"""
        /**
         * Selects the full bond record, including yields, daily data, schedule, ratings,
         * guarantors, issuer details, defaults and rating history, for the given ISINs on the
         * given date.
         */
        const val BONDS_QUERY =
            """query getBonds(${'$'}date: String!, ${'$'}isins: [String!]!) {          bonds(date: ${'$'}date, isins: ${'$'}isins) {            isin            info {              moexName              bloombergTicker              ccy              maturityDate              couponFrequency              isAmortizing              isSubordinated              isFloater              isConvertible              isPerpetual              isStructured              isZeroCoupon              amountOutstandingLC              amountIssuedLC              amountAnnouncedLC              issueDate              country              principal              lotAmount              sector              status              isCovered              isForQualifiedInvestor              isSecuritization              floatingRateFormula              floaterCouponRateName              floaterCouponRateMargin              floaterCouponRateDelay              couponCap              couponFloor              couponFormulaType              isVaryingCouponSpec              name              nameRu            }           yields {            type            date            yieldCalcDate            yieldType            yield            duration            spread            }            daily {              date              price              duration              yield              coupon              usedOfferDate              usedOfferType              accruedCoupon              spreadToBMK              bmkCurveName              principal              accruedCouponAmountEod              modifiedDuration              effectiveDuration              yieldCalcDate              turnoverLcy              premiumEffectiveMonthly            }            schedule {              proposals {                date                price                type                status              }              schedule {                date                couponNumber                couponRate                couponAmount                redemptionAmount              }            }            ratings {              compositeRating              nationalRating              nationalRatingScale              acraRating              acraRatingDate              raexRating              raexRatingDate              nraRating              nraRatingDate              ftcRating              ftcOutlook              mdyRating              mdyOutlook              spRating              spOutlook              ncrRating              ncrRatingDate            }            guarantorsCompositeRatings {              rating              nationalRating              nationalRatingScale            }            guarantors {              ratings {                nationalRating                acraRating                acraRatingDate                acraOutlook                raexRating                raexRatingDate                raexOutlook                nraRating                nraRatingDate                nraOutlook                ncrRating                ncrRatingDate                ncrOutlook              }            }            issuerInfo {              seltarenId              issuer              issuerRu              fullName              fullNameRu              inn              lei              websiteLink              type              country              sector              ratings {                nationalRating                nationalRatingScale                acraRating                acraRatingDate                acraOutlook                raexRating                raexRatingDate                raexOutlook                nraRating                nraRatingDate                nraOutlook                ncrRating                ncrRatingDate                ncrOutlook              }            }            defaults {              type              isTechnicalDefault              scheduleDate              actualDate              announceDate              reason            }             ratingsHistory{                  date                    changes {                       parameter                       value                     }                 }          }        }"""

        /**
         * Uses the same operation name and variables as BONDS_QUERY but selects only each bond's
         * ISIN and its daily date and yield, so the same variables map can be reused for a much
         * smaller answer.
         */
        const val BOND_DAILY_QUERY =
            """query getBonds(${'$'}date: String!, ${'$'}isins: [String!]!) {          bonds(date: ${'$'}date, isins: ${'$'}isins) {            isin            daily {              date              yield            }          }        }"""
    }

}
