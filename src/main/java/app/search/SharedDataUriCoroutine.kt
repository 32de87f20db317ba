/*
 * Collects shared data for the pending request's uri into onSharedData, and does nothing when the
 * request or its uri is null.
 */
package app.search

class SharedDataUriCoroutine(private val viewModel: SearchViewModel) {

    suspend operator fun invoke() {
        val request = viewModel.pendingIsinState.value ?: return
        val uri = request.uri ?: return
        viewModel.userRepository.getSharedData(uri).collect { viewModel.onSharedData(it) }
    }
}
