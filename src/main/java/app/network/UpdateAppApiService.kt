package app.network

import com.seltaren.garbevo.api.seltaren.dto.AppVersionInfoDto
import retrofit2.http.GET

/** The latest app version, served by the preview host. */
interface UpdateAppApiService {
    @GET("app/version")
    suspend fun getAppVersionInfo(): AppVersionInfoDto
}
