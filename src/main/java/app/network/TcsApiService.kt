package app.network

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * T-Bank's public bond page (www.tbank.ru). The client does not follow redirects, so a bond that
 * the broker does not list (answered with a redirect or an error) makes check() throw.
 */
interface TcsApiService {
    @GET("invest/bonds/{isin}/")
    suspend fun check(@Path("isin") isin: String): ResponseBody
}
