/*
 * Wraps a source's flow so that a RetryableException restarts collection after a growing delay.
 * With checkCache set, a response whose error is an ErrorSubtype raises that exception. With
 * neither flag set, the source flow is returned as is.
 */
package app.retry

import app.error.ErrorSubtype
import app.operation.OperationContext
import app.response.OperationResponse
import app.source.FlowSource
import kotlin.math.pow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

class RetryingFlowFactory : FlowFactory {

    override fun create(context: OperationContext, source: FlowSource): Flow<*> {
        // A null flag counts as off.
        val retry = context.retryEnabled ?: false
        val checkError = context.checkCache ?: false
        if (!retry && !checkError) return source.load(context)

        // Shared across re-collections, so the delays keep growing until a response passes and
        // resets it.
        var retryCount = 0

        val upstream = source.load(context)

        return flow<OperationResponse> {
            emitAll(upstream)
        }.onEach { response ->
            // A response carrying this error type is turned into a retry
            if (checkError && response.error is ErrorSubtype) throw RetryableException
            retryCount = 0
        }.retryWhen { cause, _ ->
            if (cause is RetryableException) {
                // Counted before the delay, so the first retry waits 2 s, then 4 s, then 8 s.
                retryCount++
                // Exponential backoff: waits 2^retryCount seconds
                delay(2.0.pow(retryCount).seconds)
                true
            } else {
                // Any other exception reaches the collector.
                false
            }
        }
    }
}
