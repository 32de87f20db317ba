package app.network

import retrofit2.http.GET
import retrofit2.http.Query

/** Backend search of bonds by a text query (name, ISIN or issuer). */
interface SearchApiService {
    @GET("api/v1/securities/search")
    suspend fun search(@Query("query") query: String): List<SearchItem>

    /** One found bond. */
    data class SearchItem(val isin: String)
}
