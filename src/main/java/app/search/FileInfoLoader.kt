/*
 * Checks a picked file and, if it passes, uploads it as a broker report. The content resolver is
 * queried for the display name and size, and the report type comes from the extension. An unknown
 * type or a size over BrokerFile.TEN_MILLION puts an error view state into the search results.
 * Otherwise the whole file is read into memory and the upload is launched in the view model's
 * scope rather than the caller's.
 */
package app.search

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.viewModelScope
import app.currency.FileException
import app.currency.FileFormatException
import app.currency.FileSizeException
import bond.model.BrokerType as BrokerReportTarget
import bond.model.BrokerReportType as BrokerType
import bond.model.BrokerReportFile as BrokerFile
import app.viewstate.ViewStateError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class FileInfoLoader(
  private val contentResolver: ContentResolver,
  private val uriToLoad: Uri,
  private val viewModel: SearchViewModel,
  private val resultOf: BrokerReportTarget,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // Stays Unknown when the query returns null, which then yields the format error.
    var detectedType = BrokerType.Unknown
    val cursor: Cursor? = contentResolver.query(uriToLoad, null, null, null, null)
    // Read the display name and size of the file from the first row.
    val (fileName, fileSize) = cursor?.use {
      val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
      val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
      it.moveToFirst()
      val name = it.getString(nameIndex)!!
      // The extension starts at the last dot and is matched case-sensitively, so "a.PDF" is
      // Unknown.
      val dotIndex = name.lastIndexOf(".")
      val extension = if (dotIndex >= 0) name.substring(dotIndex) else ""
      detectedType = when (extension) {
        ".pdf" -> BrokerType.Pdf
        ".xlsx" -> BrokerType.Excel
        else -> BrokerType.Unknown
      }
      name to it.getLong(sizeIndex).toDouble()
    } ?: (null to 0.0)
    // Format is checked before size, so an unknown-type file of any size reports the format error.
    val exception: FileException? = when {
      detectedType == BrokerType.Unknown -> {
        FileFormatException.INSTANCE
      }

      fileSize > BrokerFile.TEN_MILLION -> {
        FileSizeException.INSTANCE
      }

      else -> {
        null
      }
    }

    exception?.let { exception ->
      viewModel.searchResultsState.update {
        it.copy(viewState = ViewStateError(exception))
      }
    } ?: run {
      // Reads the entire file into memory; a null stream skips the upload and sets no error state.
      val inputStream = contentResolver.openInputStream(uriToLoad)
      val bytes = inputStream?.use { it.readBytes() }
      if (bytes != null) {
        val brokerReportFile = BrokerFile(detectedType, fileName, bytes)
        viewModel.viewModelScope.launch {
          viewModel.uploadBrokerReport(resultOf, brokerReportFile)
        }
      }
    }
  }
}
