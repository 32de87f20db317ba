/*
 * UI event carrying a bond list together with an Android Context.
 */
package app.bond.ui

import android.content.Context
import bond.model.BondList

data class ShareList(
    val list: BondList,
    val context: Context,
) : UiEventMarker
