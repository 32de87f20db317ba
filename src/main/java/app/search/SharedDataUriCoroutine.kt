package app.search

class SharedDataUriCoroutine(private val viewModel: SearchViewModel) {

    suspend operator fun invoke() {
        // Does nothing when there is no pending request or the request has no URI.
        val request = viewModel.pendingIsinState.value ?: return
        val uri = request.getUri() ?: return
        viewModel.userRepository.loadSharedData(uri).collect(SearchEventHandler(viewModel, 1))
    }
}
