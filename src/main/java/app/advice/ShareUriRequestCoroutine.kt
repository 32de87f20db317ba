/*
 * Builds a share request from a user's bond list and sends it to the share API, returning the
 * response body. The request carries the author's email, the bond items, the list name, and the
 * card's display and sort settings converted to their API strings.
 */
package app.advice

import bond.model.BondList
import bond.model.SortField
import bond.model.UserProfile
import com.seltaren.garbevo.api.seltaren.client.ShareApiService
import com.seltaren.garbevo.model.ShareAuthor
import com.seltaren.garbevo.model.ShareListData

class ShareUriRequestCoroutine(
    private val user: UserProfile,
    private val list: BondList,
    private val isins: List<String>,
    private val api: ShareApiService,
) {
    suspend fun run(): ShareApiService.ShareUriResponseBody {
        // A null email becomes an empty string, so the request always has an author.
        val author = ShareAuthor(user.email.orEmpty())
        // When isins is empty, the list's own isins are shared in their place.
        return api.createShareUri(ShareApiService.ShareUriRequestBody(
            author,
            ShareListData(
                list = isins.ifEmpty(list::isins).map { ShareListData.BondListItem(isin = it).getListItem() },
                name = list.name,
                parameters = list.card.let {
                    ShareListData.Parameters(
                        kpiSet = it.options.kpiSet.apiValue(),
                        yieldStrategy = it.options.yieldStrategy.apiValue(),
                        orderBy = when (list.sorting.field) {
                            SortField.Rating -> "rating"
                            SortField.Duration -> "duration"
                            SortField.YieldEffective -> "yieldEffective"
                            SortField.Spread -> "spread"
                            SortField.PremiumEffective -> "effectivePremium"
                            SortField.Issuer -> "issuer"
                            SortField.Original -> "original"
                            SortField.Date -> "date"
                        },
                        cardType = it.style.apiValue(),
                    )
                }
            )))
    }
}
