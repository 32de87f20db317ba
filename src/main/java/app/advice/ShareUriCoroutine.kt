package app.advice

import app.quarilor.SharedDataRepository
import com.seltaren.garbevo.api.seltaren.client.PreviewApiService

/**
 * A null url is passed on unchanged as shareUri.
 */
suspend fun SharedDataRepository.requestShareUri(url: String?) = previewApi.generatePreview(
    body = PreviewApiService.ShareUriRequestBody(
        shareUri = url
    )
)
