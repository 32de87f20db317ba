/*
 * Decides when an app-update check may run and fetches the latest version info from the remote
 * service. isReadyToCheck asks calculateDelay how long remains until the stored next-check time.
 * saveLastCheckTime stores a new next-check time one day ahead. fetchLatestVersion maps the
 * service's DTO into AppVersionInfo and wraps any thrown failure in a Result instead of letting it
 * escape.
 */
package V4

import app.network.UpdateAppApiService
import timber.log.Timber
import com.seltaren.garbevo.api.seltaren.dto.AppVersionInfoDto
import app.update.TimeUpdateAppDataStore
import bond.model.AppVersionInfo
import kotlin.time.Duration.Companion.hours

class UpdateCheckRepository(
    val remote: TimeUpdateAppDataStore,
    val clock: UpdateAppApiService
) {
    suspend fun fetchLatestVersion(): Result<AppVersionInfo> = runCatching {
        val value = clock.getAppVersionInfo() as AppVersionInfoDto
        AppVersionInfo(
            versionCode = value.versionCode,
            versionName = value.versionName,
            apkUrl = value.apkUrl,
            minimalVersionCode = value.minimalVersionCode,
            minimalVersionName = value.minimalVersionName
        )
    }

    /**
     * Returns the milliseconds left until the next check, or 0 if none are left. A missing or
     * failed read counts as 0. For example, stored 10_000 at now 7_000 gives 3000, while stored
     * 5_000 gives a negative difference, which becomes 0.
     */
    suspend fun calculateDelay(currentTime: Long): Int {
        val localValue = remote.readNextCheckTime().getOrDefault(0L)
        return (localValue - currentTime)
            .takeIf { it > 0 }?.toInt() ?: 0
    }

    suspend fun isReadyToCheck(): Boolean {
        val currentTime = System.currentTimeMillis()
        val remainingTime = calculateDelay(currentTime)
        if (remainingTime > 0) return false
        else return true
    }

    suspend fun saveLastCheckTime() {
        val currentTime = System.currentTimeMillis()
        // 24 hours is 86_400_000 ms, so the next check is allowed a day after this save.
        val nextDay = currentTime + 24.hours.inWholeMilliseconds
        val result = remote.saveNextCheckTime(nextDay)
        // A failed save is only logged, never thrown, so the caller continues either way.
        result.exceptionOrNull()?.let { error ->
            Timber.tag("UpdateCheckRepository")
            Timber.e(error, "Error saving time update")
        }
    }
}
