package app.network

import com.squareup.moshi.Moshi
import okhttp3.Interceptor

/** HTTP set-up of the Tbank host: its headers, logging and JSON converter. */
object TbankApiConfig {
    val headersInterceptor: Interceptor = HeadersInterceptor(jsonHeaders)
    val loggingInterceptor: Interceptor = LoggingInterceptor("TbankApi")
    val json: Moshi = defaultMoshi()
}
