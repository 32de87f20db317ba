/*
 * Lets an AmountBatchLoader post a volume-data request through its market API service.
 */
package app.advice

import app.quarilor.AmountBatchLoader
import com.seltaren.garbevo.api.seltaren.client.MarketApiService

internal suspend infix fun AmountBatchLoader.fetchMarketData(
    request: MarketApiService.RequestBody,
) =
    marketApiService.fetchVolumeData(request)
