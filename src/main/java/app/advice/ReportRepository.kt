/*
 * Parses broker report files and creates portfolio reports. Both calls run on Dispatchers.IO
 * inside runCatching, so a thrown exception comes back as a failed Result. executeSafely hands the
 * file, the broker type and this repository to BrokerReportParser. checkReport builds a request
 * body from the user profile and the portfolio amounts, then sends it to reportsApi.
 */
package app.advice

import app.currency.TextResolver
import app.currency.UnknownErrorState
import bond.model.BondInListAmountCollection
import bond.model.BondList
import bond.model.BrokerReportFile
import bond.model.BrokerType
import bond.model.ParsedBrokerReport
import bond.model.UserProfile
import com.seltaren.garbevo.api.seltaren.client.ReportsApiService
import com.seltaren.garbevo.api.seltaren.client.ReportsApiService.ReportRequestBody
import com.seltaren.garbevo.api.seltaren.client.ReportsApiService.ReportRequestBody.Author
import com.seltaren.garbevo.api.seltaren.client.ReportsApiService.ReportRequestBody.Parameters
import com.seltaren.garbevo.api.seltaren.client.ReportsApiService.ReportRequestBody.Portfolio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportRepository(
    internal val reportsApi: ReportsApiService,
    internal val settings: TextResolver,
) : app.advice.ProfileRepository {

    /**
     * The parse runs off the caller's thread, and any parser exception becomes a failed Result
     * rather than propagating.
     */
    suspend fun executeSafely(brokerType: BrokerType, file: BrokerReportFile): Result<ParsedBrokerReport> =
        runCatching { withContext(Dispatchers.IO) { BrokerReportParser(file, brokerType, this@ReportRepository).parse() } }

    suspend fun checkReport(user: UserProfile, list: BondList, portfolioAmounts: BondInListAmountCollection): Result<Boolean> =
        runCatching {
            withContext(Dispatchers.IO) {
                val email = user.email
                // A profile without an email throws UnknownErrorState.INSTANCE before any request
                // is sent, and runCatching returns that as a failure.
                val requestBody = if (email != null)
                    // Items lacking a quantity or a price are dropped through mapNotNull. For
                    // example, three items where one has no price send a list of two.
                    ReportRequestBody(
                        author = Author(email, user.lastName, user.firstName),
                        data = Portfolio(
                            type = "portfolio",
                            name = list.name,
                            list = portfolioAmounts.items
                                .mapNotNull { item ->
                                    item.quantity?.let { quantity ->
                                        Portfolio.Item(
                                            type = "bond",
                                            isin = item.isin,
                                            quantity = quantity,
                                            price = item.price ?: return@mapNotNull null,
                                        )
                                    }
                                }
                        ),
                        params = Parameters.default,
                    )
                else throw UnknownErrorState.INSTANCE
                // The value returned by createPortfolioReport becomes the success value of the
                // Result<Boolean>.
                reportsApi.createPortfolioReport(requestBody)
            }
        }
}
