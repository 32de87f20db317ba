// Library members that R8 had merged into SignInScreens.kt (kotlin collections, androidx.emoji2's font
// metadata reader): nothing in the app calls them and they stay out of the build (README).
package signin

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.emoji2.text.flatbuffer.MetadataList
import bondchart.BondChartAction
import bondchart.BondChartAxisFormatter
import app.bond.chart.BondChartViewState
import bondchart.SettingBondChartState
import bonds.ChartKind
import bonds.ValueType
import collections.ItemCollection
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.common.GoogleApiAvailability
import common.RetryContent
import common.findActivity
import core.AccountNotFound
import core.AppIcon
import core.DateFormatter
import core.LoadError
import core.SignInCancelled
import dialogs.AccountNotFoundDialog
import items.EmptyItem
import items.Item
import app.login.LoginViewModel
import login.PlayServicesAvailable
import login.PlayServicesNotSupported
import login.PlayServicesOk
import login.PlayServicesState
import login.SearchState
import loginstate.ErrorState
import loginstate.LoadingState
import loginstate.SearchUiState
import loginstate.SignInRequired
import onboarding.OnboardingState
import uikit.BodyText
import uikit.ChartLoading
import uikit.DescriptionText
import uikit.DisplayText
import uikit.HeadlineText
import uikit.LoadingScreen
import uikit.SubtitleText
import uikit.TopBarTitleText
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import kotlin.math.min


/**
 * Merges collection into dst and returns the result. An empty collection returns dst unchanged,
 * even when dst is null. A null dst returns the collection object itself, not a copy.
 */
fun mergeCollections(dst: Collection<Any>?, collection: Collection<Any>): Collection<Any>? {
    return if (collection.isEmpty()) {
        dst
    } else if (dst == null) {
        collection
    } else {
        // A LinkedHashSet dst grows in place, so the caller's set changes and duplicates collapse:
        // {a, b} plus [b, c] becomes {a, b, c}, in insertion order.
        if (dst is LinkedHashSet<Any>) {
            dst.addAll(collection)
            dst
        } else {
            // Any other dst is first copied into a new LinkedHashSet, so it is left as it was. A
            // List dst that holds duplicates loses them in the result.
            val mutableDst = LinkedHashSet(dst)
            mutableDst.addAll(collection)
            mutableDst
        }
    }
}

/**
 * Copies the list's entries in order into a new ItemCollection, skipping nulls and EmptyItem. The
 * input list is only read.
 */
fun filterValidItems(list: ArrayList<Item?>): ItemCollection {
    val filtered = ItemCollection()
    for (o in list) {
        // EmptyItem is matched by identity (!==), so only that exact object is dropped, not other
        // items equal to it.
        if (o != null && o !== EmptyItem) {
            filtered.add(o)
        }
    }
    return filtered
}

/**
 * Finds the metadata table in the font's table directory, then the emoji data map inside that
 * table, and returns a MetadataList rooted there. If either is missing, it throws IOException.
 */
@Throws(IOException::class)
fun readFontMetadata(bbF: MappedByteBuffer): MetadataList {
    // The duplicate shares the bytes but has its own position and order, so the caller's buffer is
    // not moved. Reading starts at the caller's current position.
    val buf = bbF.duplicate()
    buf.order(ByteOrder.BIG_ENDIAN)

    // Skip version.
    buf.position(buf.position() + 4)
    // The table count is unsigned 16-bit, masked so that 0xFFFF reads as 65535 rather than -1. Any
    // count over 100 is rejected as unreadable.
    val numTables = buf.short.toInt() and 0xFFFF
    if (numTables > 100) {
        throw IOException("Cannot read metadata.")
    }

    // Skip searchRange, entrySelector and rangeShift.
    buf.position(buf.position() + 6)

    // -1 stays as the marker that no metadata table was found.
    var targetPosition = -1L
    // Find the position of the metadata table.
    for (i in 0 until numTables) {
        val tag = buf.int
        // Each directory record is 16 bytes: the tag, a skipped 4-byte field, the table offset,
        // and another skipped 4-byte field.
        buf.position(buf.position() + 4)
        // The offset is masked to read as unsigned, so values above 2^31 stay positive in the
        // Long.
        val position = buf.int.toLong() and 0xFFFFFFFFL
        buf.position(buf.position() + 4)
        if (0x6D657461 == tag) { // meta
            targetPosition = position
            break
        }
    }
    if (targetPosition != -1L) {
        // The table offset counts from index 0 of the buffer, not from where reading began.
        buf.position(targetPosition.toInt()) // absolute indexing
        buf.position(buf.position() + 12) // skip version and flags
        // This is the unsigned count of data map records. Each record is 12 bytes: tag, offset and
        // a third field.
        val numDataMaps = buf.int.toLong() and 0xFFFFFFFFL
        for (i in 0 until numDataMaps) {
            val tag = buf.int
            val dataOffset = buf.int.toLong() and 0xFFFFFFFFL
            // The third field is read only to step past it, so the next record starts on its tag.
            buf.int
            if (0x456D6A69 == tag || 0x656D6A69 == tag) { // Emji, emji
                // The data offset is relative to the metadata table, so the two are added: a table
                // at 1000 with an offset of 40 puts the root at 1040.
                buf.position((targetPosition + dataOffset).toInt())
                // The first matching map is used, and any later maps are never read.
                return MetadataList.getRootAsMetadataList(buf)
            }
        }
    }
    // Reached with zero tables, with no metadata table, or with no matching data map.
    throw IOException("Cannot read metadata.")
}
