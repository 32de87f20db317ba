package app.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import java.util.Locale

/**
 * The one setting that points every host the app calls (backend, preview, banks, GraphQL) at
 * another base URL, e.g. a stand-in server on 127.0.0.1 for runs and tests:
 * the system property `garbevo.baseUrl` (for example "http://127.0.0.1:8080/"). Unset, each
 * request keeps the host written in the code. It is read on each request, so a test may set it
 * after the graph is built.
 */
object BaseUrlOverride {
    const val PROPERTY = "garbevo.baseUrl"

    fun baseUrl(): HttpUrl? = System.getProperty(PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }?.toHttpUrlOrNull()

    /** Moves url onto the override's scheme, host and port; the override's path goes in front. */
    fun apply(url: HttpUrl): HttpUrl {
        val base = baseUrl() ?: return url
        val builder = url.newBuilder().scheme(base.scheme).host(base.host).port(base.port)
        val prefix = base.pathSegments.filter { it.isNotEmpty() }
        if (prefix.isNotEmpty()) {
            builder.encodedPath("/")
            (prefix + url.encodedPathSegments).forEach { builder.addEncodedPathSegment(it) }
        }
        return builder.build()
    }
}

/** Adds the given headers (and the device language) to each request, after applying [BaseUrlOverride]. */
class HeadersInterceptor(private val headers: Map<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().url(BaseUrlOverride.apply(request.url))
        headers.forEach { (name, value) -> builder.header(name, value) }
        builder.header("Accept-Language", Locale.getDefault().toLanguageTag())
        return chain.proceed(builder.build())
    }
}

/** Logs each call's method, URL, status and time through Timber under the given tag. */
class LoggingInterceptor(private val tag: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        Timber.tag(tag).d("--> %s %s", request.method, request.url)
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Timber.tag(tag).d(e, "<-- HTTP FAILED %s", request.url)
            throw e
        }
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Timber.tag(tag).d("<-- %d %s (%dms)", response.code, response.request.url, tookMs)
        return response
    }
}

/** Moshi for the JSON converters: Kotlin classes by reflection. */
internal fun defaultMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

internal val jsonHeaders = mapOf("Accept" to "application/json")
