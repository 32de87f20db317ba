package app.network

import app.context.BondResult
import app.context.FailureResult
import app.context.SuccessResult
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import retrofit2.Response

/** Base of the backend repositories: runs Retrofit calls and turns their outcome into a [Result]. */
abstract class ApiRepository {
    /**
     * A 2xx answer with a body is a success; another status, an empty body or a thrown error (but
     * not cancellation) is an error.
     */
    protected suspend fun <T : Any> safeApiCall(call: suspend () -> Response<T>): Result<T> =
        try {
            val response = call()
            val body = response.body()
            when {
                !response.isSuccessful -> Result.Error(HttpException(response))
                body == null -> Result.Error(IllegalStateException("Empty response body: " + response.code()))
                else -> Result.Success(body)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(e)
        }

    /** The same as [safeApiCall], giving a [BondResult]: an error gives a FailureResult. */
    protected suspend fun <T : Any> executeRequest(call: suspend () -> Response<T>): BondResult<T> =
        when (val result = safeApiCall(call)) {
            is Result.Success -> SuccessResult(result.data)
            is Result.Error -> FailureResult(result.error)
        }
}
