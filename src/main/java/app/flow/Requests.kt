package app.flow

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** Runs the upstream of a request's flow on the given dispatcher. */
fun <T> Flow<T>.executeRequest(dispatcher: CoroutineDispatcher): Flow<T> = flowOn(dispatcher)
