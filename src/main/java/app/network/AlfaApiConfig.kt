package app.network

import com.squareup.moshi.Moshi
import okhttp3.Interceptor

/** HTTP set-up of the Alfa host: its headers, logging and JSON converter. */
object AlfaApiConfig {
    val headersInterceptor: Interceptor = HeadersInterceptor(jsonHeaders)
    val loggingInterceptor: Interceptor = LoggingInterceptor("AlfaApi")
    val json: Moshi = defaultMoshi()
}
