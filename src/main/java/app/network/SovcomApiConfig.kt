package app.network

import com.squareup.moshi.Moshi
import okhttp3.Interceptor

/** HTTP set-up of the Sovcom host: its headers, logging and JSON converter. */
object SovcomApiConfig {
    val headersInterceptor: Interceptor = HeadersInterceptor(jsonHeaders)
    val loggingInterceptor: Interceptor = LoggingInterceptor("SovcomApi")
    val json: Moshi = defaultMoshi()
}
