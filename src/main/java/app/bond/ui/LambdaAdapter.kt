/*
 * Packs four unrelated callbacks into one function object, and kind, fixed at construction, picks
 * which one runs. The four are rebuilding a pending import request with a picked Uri, filling a
 * lazy list with indexed items, deciding whether a selectable item is selected, and adding one
 * entry item to a lazy list. Each constructor stores its arguments in the shared stateRef, payload
 * and onResult fields, and invoke casts them back by kind. Arguments whose types don't match the
 * kind fail with ClassCastException only when invoke runs.
 */
package app.bond.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.entry.EntryItemContent
import app.geometry.GeometryUtils
import app.measure.SizeUtils
import app.report.ui.ReportUiUtils
import app.select.SelectableItem
import app.select.SelectionState

// kind selects which of the merged callbacks runs
class LambdaAdapter : (Any?) -> Any? {
    val kind: Int
    val onResult: (Any?) -> Any?
    val stateRef: Any?
    val payload: Any?

    constructor(
        state: MutableState<*>,
        onResult: (Any?) -> Any?,
        context: Context
    ) {
        this.kind = 0
        this.stateRef = state
        this.onResult = onResult
        this.payload = context
    }

    /**
     * Kind is stored as given. A value of 0, 1 or 2 must come with the stateRef and payload types
     * that branch casts to. Any other value selects the single-entry branch, which expects a
     * String stateRef and a Modifier payload.
     */
    constructor(stateRef: Any, payload: Any, onResult: (Any?) -> Any?, kind: Int) {
        this.kind = kind
        this.stateRef = stateRef
        this.payload = payload
        this.onResult = onResult
    }

    constructor(list: List<*>, onResult: (Any?) -> Any?, state: MutableState<*>) {
        this.kind = 1
        this.payload = list
        this.onResult = onResult
        this.stateRef = state
    }

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                // A null Uri or an empty state leaves everything unchanged, and the callback is
                // not called.
                val uri = p1 as Uri?
                if (uri != null) {
                    val existing = (stateRef as MutableState<*>).value as ImportRequest?
                    if (existing != null) {
                        val context = payload as Context
                        val callback = onResult
                        // The new request keeps the subclass of the stored one but carries the
                        // picked Uri. Any other ImportRequest subtype is dropped without a
                        // callback.
                        if (existing is ImportVtbReport) {
                            callback(ImportVtbReport(uri, context))
                        } else if (existing is ImportTcsReport) {
                            callback(ImportTcsReport(uri, context))
                        } else if (existing is ListCardState) {
                            // ListCardState takes the context before the Uri, unlike the two
                            // report requests.
                            callback(ListCardState(context, uri))
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val scope = p1 as LazyListScope
                val list = payload as List<*>
                val size = list.size
                val keyFn = IndexedCollector(1, list)
                val callback = onResult
                val stateRefLocal = stateRef as MutableState<*>
                val content = ListItemSelector(list, callback, stateRefLocal)
                // Adds one lazy item per list element. Keys come from IndexedCollector over the
                // same list, and each item's content gets the callback and the state.
                scope.items(size, key = keyFn, itemContent = content)
                return Unit
            }
            2 -> {
                val item = p1 as SelectableItem
                val selection = stateRef as SelectionState
                val bounds = payload as d0.d_2
                val callback = onResult
                // The offset packs x in the high and y in the low 32 bits
                val offset = item.offset()
                // For offset 0x0000000A00000014 this gives x 10 and y 20. Masking before toInt
                // keeps the sign of y, so a low half of 0xFFFFFFFF becomes -1.
                val itemBounds = ReportUiUtils.rectOf(
                    GeometryUtils.offsetOf((offset shr 32).toInt(), (offset and 0xffffffffL).toInt()),
                    SizeUtils.toSize(item.size())
                )
                // The && chain short-circuits, so the callback runs only for items whose bounds
                // intersect and whose key is in the selection. Its result must be a Boolean.
                return selection.intersects(bounds, itemBounds) &&
                    selection.keys.contains(item.info.key) &&
                    callback(item) as Boolean
            }
            else -> {
                val scope = p1 as LazyListScope
                val modifier = payload as Modifier
                val callback = onResult
                val entryId = stateRef as String
                val content = EntryItemContent(entryId, modifier, callback)
                // Adds a single item with no key.
                scope.item(content = content)
                return Unit
            }
        }
    }
}
