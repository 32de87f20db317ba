package app.network

import com.seltaren.garbevo.api.seltaren.dto.ScbBondCheckDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** Sovcombank's investment site (invest.sovcombank.ru): the broker's asset id for an ISIN. */
interface ScbApiService {
    @GET("api/v1/assets/{isin}")
    suspend fun check(@Path("isin") isin: String): Response<ScbBondCheckDto>
}
