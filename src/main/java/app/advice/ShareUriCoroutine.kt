package app.advice

import app.quarilor.SharedDataRepository
import com.seltaren.garbevo.api.seltaren.client.PreviewApiService

/**
 * The url is passed on unchanged as the request's uri.
 */
suspend fun SharedDataRepository.requestShareUri(url: String) = previewApi.generatePreview(
    body = PreviewApiService.ShareUriRequestBody(
        uri = url
    )
)
