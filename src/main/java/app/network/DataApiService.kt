package app.network

import com.seltaren.garbevo.api.seltaren.dto.FiltersDto
import retrofit2.http.GET

/** The adviser's filter definitions (names and allowed values) from the backend. */
interface DataApiService {
    @GET("api/v4/newton/adviser/moex/bonds/filters")
    suspend fun load(): List<FiltersDto>
}
