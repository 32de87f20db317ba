/*
 * UiEventMarker event that carries a report Uri and a Context; data-class equality compares both.
 */
package app.bond.ui

import android.content.Context
import android.net.Uri

internal data class ImportVtbReport(val uri: Uri, val context: Context) : UiEventMarker
