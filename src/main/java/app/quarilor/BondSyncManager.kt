/*
 * Answers bond availability questions by running a batch or single lookup on the IO dispatcher,
 * with this manager passed in as the owner of each lookup. It also keeps a size-bounded cache of
 * CachedBondAvailability entries and the local date of the last sync. Calling refreshIfStale
 * empties that cache at most once per calendar day.
 */
package app.quarilor

import app.advice.BaseBondChecker
import app.network.ScbApiService
import app.network.TcsApiService
import bond.model.BondAvailability
import bond.model.BrokerType
import com.seltaren.garbevo.api.seltaren.client.AlfaApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class BondSyncManager(
    tcsSource: TcsApiService,
    scbSource: ScbApiService,
    service: AlfaApiService,
) : BaseBondChecker(tcsSource, scbSource, service) {

    private val clock = Clock.System

    /**
     * Each entry's cost is two bytes per character of id plus assetId, plus 64. For example, a
     * 12-character id and a 12-character assetId cost 24 × 2 + 64 = 112 against the 52,428,800
     * limit.
     */
    val cache = LruCache<String, CachedBondAvailability>(50L * 1024 * 1024) { (it.id.length + (it.assetId?.length ?: 0)).toLong() * 2 + 64 }

    private var lastSyncTime: LocalDate = currentTimestamp()

    override suspend fun checkBatch(items: ArrayList<String>, brokerType: BrokerType): List<BondAvailability> {
        return withContext(Dispatchers.IO) {
            // getOrThrow turns a failed batch into an exception, whereas fetchBond hands its
            // Result back unchanged.
            BatchAvailabilityLookup(this@BondSyncManager, items, brokerType).lookup().getOrThrow()
        }
    }

    override suspend fun fetchBond(id: String, brokerType: BrokerType): Result<BondAvailability> {
        return withContext(Dispatchers.IO) {
            AvailabilityLookup(this@BondSyncManager, id, brokerType).lookup()
        }
    }

    // Clears the cache once the local date has moved past the last sync date.
    suspend fun refreshIfStale() {
        val now = currentTimestamp()
        // Dates are compared, not instants, so repeated calls on the same day keep the cache, and
        // a clock set back clears nothing.
        if (now > lastSyncTime) {
            cache.clear()
            lastSyncTime = now
        }
    }

    fun currentTimestamp(): LocalDate {
        return clock.now()
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .date
    }
}
