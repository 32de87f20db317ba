package app.advice

import app.network.SearchApiService
import com.seltaren.garbevo.api.seltaren.dto.SearchDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Bond search on the backend; failures come back as a failed Result. */
class SearchRepository(private val service: SearchApiService) {
    suspend fun search(query: String): Result<List<SearchDto>> = runCatching {
        withContext(Dispatchers.IO) { service.search(query) }
    }
}
