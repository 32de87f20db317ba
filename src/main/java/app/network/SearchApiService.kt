package app.network

import com.seltaren.garbevo.api.seltaren.dto.SearchDto
import retrofit2.http.GET
import retrofit2.http.Query

/** Backend search of bonds by a text query (name, ISIN or issuer). */
interface SearchApiService {
    @GET("api/v1/securities/search")
    suspend fun search(@Query("query") query: String): List<SearchDto>
}
