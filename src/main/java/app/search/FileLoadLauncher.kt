/*
 * Runs FileInfoLoader on the IO dispatcher because it queries the content resolver and reads the
 * whole file, both blocking calls; the caller's scope argument is not used.
 */
package app.search

import android.content.ContentResolver
import android.net.Uri
import bond.model.BrokerType as BrokerReportTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FileLoadLauncher(
  private val contentResolver: ContentResolver,
  private val uriToLoad: Uri,
  private val viewModel: SearchViewModel,
  private val resultOf: BrokerReportTarget,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    withContext(Dispatchers.IO) {
      FileInfoLoader(contentResolver, uriToLoad, viewModel, resultOf)(this)
    }
  }
}
