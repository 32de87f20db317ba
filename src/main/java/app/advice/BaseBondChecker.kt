/*
 * Checks whether bonds, identified by ISIN, are available at one of three brokers through their
 * API services, and leaves the batch strategy to subclasses through checkBatch. fetchAllAssets
 * runs the subclass's checkBatch on the IO dispatcher and wraps any failure in a Result.
 * fetchByProvider sends a single ISIN to the check for its broker. Each broker check turns
 * failures into an unavailable result, except UnknownHostException, which propagates so the
 * callers' runCatching reports it as a failed Result.
 */
package app.advice

import app.network.ScbApiService
import app.network.TcsApiService
import bond.model.BondAvailability
import bond.model.BrokerType
import com.seltaren.garbevo.api.seltaren.client.AlfaApiService
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseBondChecker(
    private val tcsService: TcsApiService,
    private val scbService: ScbApiService,
    private val alfaService: AlfaApiService
) : BondChecker {

    abstract override suspend fun checkBatch(assetIds: ArrayList<String>, providers: BrokerType): List<BondAvailability>

    /**
     * Broker types other than the three known ones give an unavailable, non-error result without
     * calling any service.
     */
    suspend fun fetchByProvider(assetId: String, broker: BrokerType): Result<BondAvailability> {
        return runCatching {
            when (broker) {
                BrokerType.TCS -> checkTcs(assetId)
                BrokerType.SCB -> checkScb(assetId)
                BrokerType.ALFA -> checkAlfa(assetId)
                else -> BondAvailability(assetId, broker, false, null, isError = false)
            }
        }
    }

    @Throws(UnknownHostException::class)
    suspend fun checkAlfa(isin: String): BondAvailability {
        return try {
            val isinsList = listOf(isin)
            val variables = mapOf("isins" to isinsList)
            val query = "query CheckBondAvailability(\$isins: [String!]!) {getAssets(filter: { ISIN: { in: \$isins }, isVisible: { eq: true } }) {  assets {   id  } }}"
            val requestBody = AlfaApiService.RequestBody(query, variables)
            val response = alfaService.checkBondAvailability(requestBody)
            val assets = response.body()?.data?.getAssets?.assets
            when {
                assets == null -> throw IllegalStateException("No assets found")
                // Only a non-empty asset list counts as found, and the result is then available
                // only if the HTTP response was also successful.
                assets.isEmpty() -> throw IllegalStateException("Empty assets list")
                else -> BondAvailability(isin, BrokerType.ALFA, response.isSuccessful, null, false)
            }
        } catch (e: UnknownHostException) {
            // Rethrown so a host lookup failure is not reported as "not available"; this catch has
            // to stay before the generic one, which would otherwise swallow it.
            throw e
        } catch (e: Exception){
            BondAvailability(isin, BrokerType.ALFA, false, null, false)
        }
    }

    @Throws(UnknownHostException::class)
    suspend fun checkScb(isin: String): BondAvailability {
        return try {
            val scbResponse = scbService.check(isin)
            // Availability needs a non-empty assetId in the body, and that id is kept in the
            // result; a missing or empty id gives an unavailable result.
            val assetId = scbResponse.body()?.assetId?.takeIf { it.isNotEmpty() } ?: throw IllegalStateException("No valid assetId")
            BondAvailability(isin, BrokerType.SCB, scbResponse.isSuccessful, assetId, false)
        } catch (e: UnknownHostException) {
            throw e
        } catch (e: Exception){
            BondAvailability(isin, BrokerType.SCB, false, null, false)
        }
    }

    @Throws(UnknownHostException::class)
    suspend fun checkTcs(isin: String): BondAvailability {
        return try {
            // Any call that returns without throwing counts as available; the response itself is
            // not inspected.
            tcsService.check(isin)
            BondAvailability(isin, BrokerType.TCS, true, null, false)
        } catch (e: UnknownHostException) {
            throw e
        } catch (e: Exception){
            BondAvailability(isin, BrokerType.TCS, false, null, false)
        }
    }

    suspend fun fetchAllAssets(
        isins: ArrayList<String>,
        providers: BrokerType): Result<List<BondAvailability>> {
        return runCatching {
            // Moves the subclass's batch calls onto the IO dispatcher.
            withContext(Dispatchers.IO) {
                checkBatch(isins, providers)
            }
        }
    }

}
