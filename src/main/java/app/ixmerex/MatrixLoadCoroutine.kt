/*
 * Runs a loop that turns each matrix request into a payment-matrix load. It resolves the ISIN,
 * volumes and options, using defaults where missing, and resets the load state. It then chains
 * three actions onto the repository's matrix flow and collects the result on the IO dispatcher
 * into a switching collector.
 */
package app.ixmerex

import app.core.LoadingState
import app.search.SuspendingFlow
import app.search.SwitchingFlowCollector
import bond.model.IxmeRexOptions
import bond.model.LiveQuoteVolumes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

/** Handles each request from [IxmeRexViewModel.chartError]; a newer request
 * cancels the one still running. */
internal suspend fun CoroutineScope.matrixLoad(repository: IxmeRexViewModel) {
    SuspendingFlow(repository.chartError, 1).collectLatest { request ->
        val ctx = request.isin ?: return@collectLatest
        val volume = request.volumes ?: LiveQuoteVolumes.defaultVolumes
        // EmptyMatrixRequest contributes null, so it falls back to DEFAULT just like a request
        // with no options.
        val matrixOptions: IxmeRexOptions = when (request) {
            is PrimaryMatrixRequest -> request.options
            is SecondaryMatrixRequest -> request.options
            EmptyMatrixRequest -> null
        } ?: IxmeRexOptions.DEFAULT

        repository.loadStateFlow.update { LoadingState(false) }

        val loadingFlow = H7.r_2.s(
            H7.r_2.s(
                H7.r_2.s(repository.bondRepository.fetchPaymentMatrix(), MatrixIsinAction(repository, ctx)),
                MatrixVolumesAction(request, repository, volume),
            ),
            MatrixStateAction(repository),
        )

        H7.Y_2(loadingFlow, repository, request, 5)
            .flowOn(Dispatchers.IO)
            .collect(SwitchingFlowCollector(repository, request, matrixOptions, 11))
    }
}
