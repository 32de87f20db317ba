package firebase.sessions

import F4.B_2
import F4.t_2
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Utility object that provides helpers for getting information about application's background
 * processes.
 */
object ProcessUtils {
  @JvmField val instance = t_2()

  /**
   * Returns the list of currently running application's processes, including information about
   * them.
   */
  fun getAppProcesses(context: Context): List<B_2> {
    val applicationInfo: ApplicationInfo = context.applicationInfo
    val processName = applicationInfo.processName
    // A missing ActivityManager or a null process list gives an empty result rather than failing.
    val processInfoList: List<ActivityManager.RunningAppProcessInfo>? =
      (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses
    return processInfoList
      .orEmpty()
      .filterNotNull()
      .filter { it.uid == applicationInfo.uid }
      .map {
        B_2(
          it.processName,
          it.pid,
          it.importance,
          it.processName == processName,
        )
      }
  }
}
