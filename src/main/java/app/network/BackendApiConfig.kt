package app.network

import com.squareup.moshi.Moshi
import okhttp3.Interceptor

/** HTTP set-up of the app's backend: headers, logging, the signed-in user's token, JSON converter. */
object BackendApiConfig {
    val headersInterceptor: Interceptor = HeadersInterceptor(jsonHeaders)
    val loggingInterceptor: Interceptor = LoggingInterceptor("BackendApi")

    /** Token of the signed-in user; null until sign-in sets it. */
    @Volatile
    var authToken: String? = null

    /** Sends the token as a bearer credential when there is one; without it the request goes as is. */
    val authInterceptor: Interceptor = Interceptor { chain ->
        val token = authToken
        val request = chain.request()
        if (token.isNullOrEmpty()) chain.proceed(request)
        else chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }

    val json: Moshi = defaultMoshi()
}
