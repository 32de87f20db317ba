package app.network

import com.squareup.moshi.Moshi
import okhttp3.Interceptor

/** HTTP set-up of the Preview host: its headers, logging and JSON converter. */
object PreviewApiConfig {
    val headersInterceptor: Interceptor = HeadersInterceptor(jsonHeaders)
    val loggingInterceptor: Interceptor = LoggingInterceptor("PreviewApi")
    val json: Moshi = defaultMoshi()
}
