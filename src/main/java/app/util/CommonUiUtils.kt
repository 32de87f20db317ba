package app.util

import analytics.TrackedEvent
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Trace
import android.util.SparseArray
import android.util.TypedValue
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import appcompatres.DrawableResources
import basic.BasicTextSupport
import basic.ErrorLocation
import app.bond.ui2.BondInfo
import bond.ColumnsSpec
import bond.DraftBond
import bond.ListedBond
import bond.PlacedBond
import ixmerex.BondMarker
import ixmerex.BondQuoteRowRestart
import ixmerex.BondTitleRestart
import bondnames.BondNames
import bondvalues.BondValueReader
import colorres.ColorCache
import colorres.ColorCacheEntry
import colorres.ColorCacheKey
import colorres.ColorStateListParser
import com.google.android.gms.internal.measurement.R1_2
import common.BranchMismatchException
import common.InsetsPadding
import common.TrackingPlan
import composehelpers.ComposeHelpers
import constraintspack.ConstraintsPacker
import drawcache.DrawCacheScope
import drawscope.CanvasDrawScopeImpl
import drawscope.DrawScopeSupport
import drawscope.FillStyle
import entries.EnumEntryList
import expandable.ExpandToggle
import expandable.ExpandableTextRestart
import expandable.StatusBadge
import expandable.TextLayoutCheck
import filters.FilterAction
import filters.FiltersLabel
import focus.FocusEventNode
import focus.FocusManagerImpl
import focus.FocusStateValue
import focus.FocusTargetModifierNode
import app.font.FontFamilyValue
import font.FontStyleValue
import font.FontSynthesisValue
import app.font.FontWeightSpec
import font.FontWeightValue
import font.TextFontFamily
import font.VariationSettings
import formatting.DefaultFormat
import formatting.FrequencyLabels
import formatting.IntegerFormat
import formatting.PercentFormat
import formatting.SignedFormat
import formatting.ValueFormatter
import frequency.ChipClick
import frequency.ChipLabel
import frequency.FrequencyChipRestart
import frequency.SelectionDialogRestart
import frequency.SheetHandle
import graphics.BitmapImage
import graphics.ColorValues
import graphics.GraphicsSupport
import graphics.ShadowSpec
import graphics.ShapeSpec
import geometry.GeometrySupport
import graphql.EmptyExecutionContext
import graphql.GraphQlAdapters
import graphql.GraphQlOperation
import graphql.GraphQlResponse
import graphql.OperationData
import app.adapter.ScalarAdapters
import groups.GroupSupport
import handleoffset.HandleOffsetSource
import holder.HandlerState
import ingestion.IngestionInfo
import intsize.IntSizes
import iteration.EntryIterator
import json.JsonStreamReader
import json.JsonTokenType
import json.MapJsonStreamWriter
import lambda.ComposableBlock
import lambda.ComposableBlocks
import layout.Arrangements
import layout.BoxSupport
import layout.ColumnPolicies
import layout.InsetsSupport
import layout.PaddingSpec
import layout.RowPolicies
import layout.RowScopeValue
import listing.ItemSource
import localtext.LocalTextStyleHolder
import locale.LocaleSource
import material.ChipColorSet
import material.ChipStyles
import material.ClickWrapper
import material.ColorPalette
import material.ColorSchemes
import material.IconView
import material.MaterialComponents
import material.SheetStyles
import material.StyledText
import measure.LayoutSupport
import model.BondCategory
import model.BondDetails
import model.BondSector
import model.BondStatus
import model.BondSummary
import model.CardOptions
import bond.model.Filters
import bond.model.LiveQuoteVolumes
import model.Metric
import model.PaymentFrequency
import model.QuoteMarket
import modifier.AlignmentValues
import modifier.ComposedModifier
import modifier.ModifierNodeBase
import modifier.ModifierRoot
import modifier.UiModifier
import node.DelegatingModifierNode
import node.NodeSetters
import node.NodeUtils
import node.TailNode
import nodevector.NodeVector
import offset.OffsetValues
import painter.PainterSupport
import platform.ComposeOwnerView
import platform.PlatformLocals
import platform.ToolbarRef
import popup.PopupSettings
import popup.Popups
import prefs.PreferenceKeyRef
import pricecolors.PriceColors
import progression.IntStepIterator
import ranges.RangeSupport
import recompose.ExpandIcon
import recompose.FiltersRestart
import recompose.StateActionRestart
import registry.DefaultModule
import registry.ModuleRegistry
import registryentry.ModuleEntry
import runtime.ComposerMarkers
import runtime.EqualityPolicy
import runtime.MutableIntValue
import runtime.MutableValue
import runtime.NodeUpdater
import runtime.RuntimeHelpers
import runtime.UiComposer
import selection.HandleContent
import selection.HandleCorner
import selection.HandleDraw
import selection.HandlePopupRestart
import selection.HandlePositionProvider
import selection.HandleReference
import selection.HandleSizes
import selection.HandleSpacerRestart
import selection.OffsetProvider
import selection.SelectionHandleRestart
import serialization.SerializationError
import shapes.RoundedShapes
import shared.SharedExtensions
import sheet.BondMarkersRestart
import sheet.SheetContent
import source.Advisor
import source.BondPage
import source.BrokerReport
import source.CardMenuEntryInWatchlists
import source.NewIssuesPage
import source.OpenSource
import source.OtherSource
import source.RecentPage
import source.SearchPage
import source.SharedLink
import source.Watchlist
import source.WatchlistThreePointMenu
import spacer.SpacerSupport
import strings.StringResources
import text.AnnotatedTextBuilder
import text.InvalidationOrError
import text.ParagraphStyleDefaults
import text.ParagraphStyleSpec
import text.SpanStyleDefaults
import text.SpanStyleSpec
import text.TextStyleSpec
import textattr.BaselineShiftValue
import textattr.ColorForeground
import textattr.DecorationValue
import textattr.GeometricTransform
import textattr.IndentValue
import textattr.LineBreakValues
import textattr.MotionValue
import textattr.ResolvedDirection
import textattr.TextForeground
import textattr.UnspecifiedForeground
import textformat.TextFormat
import textutil.StringHelpers
import trace.TraceCompat29
import uikit.BondUiSupport
import uikit.TextSupport
import unit.ConstraintsBits
import unit.DpSupport
import unit.LayoutDir
import collections.CollectionHelpers
import collections.EmptyListValue
import collections.EmptyMapValue
import collections.ListHelpers
import collections.MapHelpers
import collections.UnitConversions
import weightbox.ClickableBoxRestart
import app.bond.ui.ListingViewState
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.UUID

/**
 * Shared UI helpers.
 */
abstract class CommonUiUtils {

    @Throws(IOException::class)
    abstract fun writeBytes(bytes: ByteArray, offset: Int, length: Int)

    abstract fun selectItems(key: String, items: List<*>): List<*>

    companion object {
        @Volatile
        @JvmField
        var cachedHandler: HandlerState? = null

        // Holds the value of Trace.TRACE_TAG_APP. isTracingEnabled reads it by reflection on its
        // first call below API 29, and it stays 0 until that read succeeds.
        @JvmField
        var traceTagApp: Long = 0

        // Holds the reflected Trace.isTagEnabled method. While it is null, isTracingEnabled
        // repeats the reflective lookup on every call, so a lookup that fails is tried again next
        // time.
        @JvmField
        var isTagEnabledMethod: Method? = null

        // Maps an OpenSource to its analytics screen-name string. Singleton sources are matched by
        // equality with their instance, SharedLink and BrokerReport by type. Kind ordinals 1, 3
        // and 4 of a BrokerReport each have their own name, and any other ordinal gives an empty
        // string. OtherSource also gives an empty string. A source that matches none of the
        // branches throws BranchMismatchException, so a new OpenSource subtype needs its own
        // branch here or callers will crash.
        @JvmStatic
        fun screenName(source: OpenSource): String {
            if (source == RecentPage.instance) {
                return "recent_page"
            }
            if (source == SearchPage.instance) {
                return "search_page"
            }
            if (source == BondPage.instance) {
                return "bond_page"
            }
            if (source == Watchlist.instance) {
                return "watchlist"
            }
            if (source == Advisor.instance) {
                return "advisor"
            }
            if (source == NewIssuesPage.instance) {
                return "new_issues_page"
            }
            if (source == WatchlistThreePointMenu.instance) {
                return "watchlist_threepoint_menu"
            }
            if (source == CardMenuEntryInWatchlists.instance) {
                return "cardmenu_entry_in_watchlists"
            }
            if (source is SharedLink) {
                return "shared_link"
            }
            if (source is BrokerReport) {
                // Example: a BrokerReport whose kind ordinal is 3 gets past the ordinal != 1 test,
                // fails ordinal != 3, and returns the name on that branch. Ordinal 0 or 2 reaches
                // the innermost test and returns an empty string, the same result OtherSource
                // gives.
                val ordinal = source.kind.ordinal
                if (ordinal != 1) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            return ""
                        }
                        return "tcs_broker_report"
                    }
                    return "vtb_broker_report"
                }
                return "scb_broker_report"
            }
            // OtherSource is checked last and maps to an empty string. Any source still unmatched
            // at this point throws instead of returning a default.
            if (source != OtherSource.instance) {
                throw BranchMismatchException()
            }
            return ""
        }

        // Calls items() afresh on every call, so the count is the size of whatever list the source
        // returns at that moment. No count is cached.
        @JvmStatic
        fun getItemCount(source: ItemSource): Int = source.items().size

        // Resolves a color state list for the context's resources and theme, trying ColorCache
        // first. A cached entry counts only when its stored configuration equals the current one
        // and its theme hash matches, with 0 standing for a null theme. An entry that fails this
        // check is evicted. On a miss, the resource value is resolved: non-color values are
        // inflated from XML and cached, while color ints, or XML that fails to inflate, fall back
        // to resources.getColorStateList and are not cached.
        @JvmStatic
        fun getCachedColorStateList(context: Context, id: Int): ColorStateList {
            val resources = context.resources
            val theme = context.theme
            val key = ColorCacheKey(resources, theme)
            var list: ColorStateList? = null
            var cached: ColorStateList? = null
            // The lookup here and the insertion further down each take ColorCache.lock separately.
            // Inflation runs between them, outside the lock.
            synchronized(ColorCache.lock) {
                val array = ColorCache.entries.get(key)
                // An empty SparseArray is skipped outright, and array.get(id) yields null for an
                // id that was never cached, so both cases fall through to a fresh resolve.
                if (array != null && array.size() > 0) {
                    val entry = array.get(id)
                    if (entry != null) {
                        // Theme check example: with a null theme, only an entry stored with
                        // themeHash 0 matches. With a theme, the entry must carry that theme's
                        // hashCode, so switching themes on the same Resources misses here and
                        // evicts the old entry.
                        if (entry.configuration.equals(resources.configuration) &&
                            (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())
                        ) {
                            cached = entry.value
                        } else {
                            // Evicting the stale entry means a successful inflation below appends
                            // a fresh entry for the same id under this key.
                            array.remove(id)
                        }
                    }
                }
            }
            val hit = cached
            if (hit != null) {
                return hit
            }
            // The TypedValue kept in ColorCache.typedValue is reused across calls and created only
            // when the holder is empty, so a lookup does not allocate a new TypedValue each time.
            val holder = ColorCache.typedValue
            var value = holder.get()
            if (value == null) {
                value = TypedValue()
                holder.set(value)
            }
            // resolveRefs is true, so references are followed and value.type describes the final
            // resolved value, not an intermediate reference.
            resources.getValue(id, value, true)
            val type = value.type
            // Only non-color values point at an XML color state list.
            if (type < 28 || type > 31) {
                val xml = resources.getXml(id)
                // Any exception from inflation is swallowed. list then stays null and the plain
                // getColorStateList fallback below handles the id.
                try {
                    list = ColorStateListParser.inflate(resources, xml, theme)
                } catch (e: Exception) {
                }
            }
            if (list != null) {
                synchronized(ColorCache.lock) {
                    val entries = ColorCache.entries
                    var array = entries.get(key)
                    if (array == null) {
                        array = SparseArray()
                        entries.put(key, array)
                    }
                    // The entry records key.resources' configuration and the theme, the same
                    // values the lookup above compares on the next call for this id.
                    array.append(id, ColorCacheEntry(list, key.resources.configuration, theme))
                }
            } else {
                // Color-int resources and failed inflations end up here. They are never stored in
                // ColorCache, so each such call resolves through Resources again.
                list = resources.getColorStateList(id, theme)
            }
            return list
        }

        // Delegates to the DrawableResources singleton and returns its result as is, null
        // included.
        @JvmStatic
        fun loadDrawable(context: Context, id: Int): Drawable? {
            return DrawableResources.get().getDrawable(context, id)
        }

        // Computes the focus state a FocusEventNode should report. It first walks the node's own
        // delegate chain, depth first, and returns the state of the first FocusTargetModifierNode
        // whose state ordinal is 0, 1 or 2. Failing that, it searches the child nodes, examining
        // in each branch only the first node that carries the 0x400 kind bit, together with its
        // delegates. If no target with one of those states turns up, the result is
        // FocusStateValue.Inactive.
        @JvmStatic
        fun getFocusState(target: FocusEventNode): FocusStateValue {
            // The cast throws ClassCastException if a FocusEventNode implementation is not also a
            // ModifierNodeBase.
            val eventNode = target as ModifierNodeBase
            var current: ModifierNodeBase? = eventNode.node
            var stack: NodeVector? = null
            // Own focus targets first.
            while (true) {
                // count is reset on every pass. It tallies how many delegates of the current node
                // carry the 0x400 bit, the bit this code pairs with FocusTargetModifierNode.
                var count = 0
                if (current == null) {
                    break
                }
                // A target whose state ordinal is above 2 does not end the search. The walk goes
                // on with the next node popped from the stack.
                if (current is FocusTargetModifierNode) {
                    val state = current.focusState()
                    val ordinal = state.ordinal
                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                        return state
                    }
                } else if ((current.kindSet and 0x400) != 0 && current is DelegatingModifierNode) {
                    var child = current.delegate
                    while (child != null) {
                        if ((child.kindSet and 0x400) != 0) {
                            // The first matching delegate becomes the next current node without
                            // touching the stack. A second match lazily allocates the 16-slot
                            // NodeVector and pushes both the held node and the new one, and any
                            // later match pushes only itself.
                            if (++count == 1) {
                                current = child
                            } else {
                                if (stack == null) {
                                    stack = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
                                }
                                if (current != null) {
                                    stack.add(current)
                                    current = null
                                }
                                stack.add(child)
                            }
                        }
                        child = child.child
                    }
                    // With exactly one matching delegate, the loop continues directly into it.
                    // With none or several, the next node is popped from the stack, and the loop
                    // ends once the pop yields null.
                    if (count == 1) {
                        continue
                    }
                }
                current = NodeUtils.pop(stack)
            }
            // Then the focus targets among the children.
            val root = eventNode.node
            // This check comes only after the own-chain pass. An unattached node whose own chain
            // holds a target with a matching state therefore returns that state instead of
            // throwing.
            if (!root.isAttached) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            // branches is a last-in, first-out work list: removeAt(size - 1) takes the most
            // recently pushed node, which gives a depth-first visiting order.
            val branches = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
            val firstChild = root.child
            // When the root has no direct child, its children are queued through
            // NodeUtils.addChildren. Otherwise the search starts from that first child node.
            if (firstChild == null) {
                NodeUtils.addChildren(branches, root)
            } else {
                branches.add(firstChild)
            }
            while (branches.isNotEmpty()) {
                var branch: ModifierNodeBase? = branches.removeAt(branches.size - 1) as ModifierNodeBase
                // A branch whose aggregate child kinds lack the 0x400 bit is not scanned node by
                // node. Its children are queued instead, and the search moves on.
                if ((branch!!.aggregateChildKindSet and 0x400) == 0) {
                    NodeUtils.addChildren(branches, branch)
                    continue
                }
                // Follows child links to the first node carrying the 0x400 bit. That node and its
                // delegates are examined, then break leaves the branch, so targets further along
                // the same child chain are never visited from here.
                while (branch != null) {
                    if ((branch.kindSet and 0x400) != 0) {
                        var innerStack: NodeVector? = null
                        while (branch != null) {
                            if (branch is FocusTargetModifierNode) {
                                val state = branch.focusState()
                                val ordinal = state.ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return state
                                }
                            } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingModifierNode) {
                                var child = branch.delegate
                                var count = 0
                                while (child != null) {
                                    if ((child.kindSet and 0x400) != 0) {
                                        if (++count == 1) {
                                            branch = child
                                        } else {
                                            if (innerStack == null) {
                                                innerStack = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
                                            }
                                            if (branch != null) {
                                                innerStack.add(branch)
                                                branch = null
                                            }
                                            innerStack.add(child)
                                        }
                                    }
                                    child = child.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Uses the same single-delegate shortcut as the first loop, but with a
                            // fresh innerStack for each branch, so pending delegates from one
                            // branch never leak into another.
                            branch = NodeUtils.pop(innerStack)
                        }
                        break
                    }
                    branch = branch.child
                }
            }
            // Reached only when neither pass found a target whose state ordinal is 0, 1 or 2.
            return FocusStateValue.Inactive
        }

        // Returns the "error" member, or an empty string when the key is absent, so an absent key
        // and an empty message look the same to callers. JSONException is declared for getString
        // on a present key.
        @JvmStatic
        @Throws(JSONException::class)
        fun getErrorMessage(json: JSONObject): String {
            if (json.has("error")) {
                return json.getString("error")
            }
            return ""
        }

        @JvmStatic
        fun invalidateFocusEvent(node: FocusEventNode) {
            // The casts require the owner to be a ComposeOwnerView whose focusOwner is a
            // FocusManagerImpl. Any other owner type throws ClassCastException.
            val manager = ((NodeUtils.requireOwner(node) as ComposeOwnerView).focusOwner as FocusManagerImpl).invalidations
            // The node goes to the invalidation manager's schedule together with the manager's
            // eventNodes set. No focus event is dispatched directly here.
            manager.schedule(manager.eventNodes as LinkedHashSet<*>, node)
        }

        // Reports whether app tracing is enabled. From API 29 it asks TraceCompat29. Below that it
        // reflects on Trace.TRACE_TAG_APP and Trace.isTagEnabled and caches both in the companion
        // fields. An InvocationTargetException is unwrapped: its cause is rethrown directly if it
        // is a RuntimeException, and wrapped in a RuntimeException otherwise. Any other exception,
        // such as a member that cannot be found, makes the method return false.
        @JvmStatic
        fun isTracingEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= 29) {
                return TraceCompat29.isEnabled()
            }
            try {
                // Only the method field gates the lookup. If getMethod throws after the tag was
                // read, traceTagApp keeps the value it read and the whole lookup runs again on the
                // next call.
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // A failure inside isTagEnabled itself arrives as InvocationTargetException and is
                // surfaced, not hidden behind false. A cause that is not a RuntimeException,
                // including an Error, is wrapped in a RuntimeException.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                return false
            }
        }

        @JvmStatic
        fun isHighlightedCategory(bond: BondDetails): Boolean {
            // A null category is never highlighted. Otherwise, membership in
            // BondCategory.highlighted decides the result.
            val category = bond.category
            if (category != null) {
                return BondCategory.highlighted.contains(category)
            }
            return false
        }

        @JvmStatic
        fun hasMarkedAttributes(bond: BondDetails): Boolean {
            // True when either the sector or the status equals its marked value. False only when
            // both differ.
            if (bond.sector != BondSector.marked) {
                if (bond.status != BondStatus.marked) {
                    return false
                }
            }
            return true
        }

        // Linear interpolation written as fraction * stop + (1 - fraction) * start. It gives stop
        // exactly at fraction 1 and start exactly at 0, and fractions outside 0..1 extrapolate.
        // Example: start 0, stop 8, fraction 0.25 gives 0.25 * 8 + 0.75 * 0 = 2. Note that here
        // the fraction is the last parameter, unlike lerpInt.
        @JvmStatic
        fun lerpFloat(start: Float, stop: Float, fraction: Float): Float {
            return fraction * stop + (1 - fraction) * start
        }

        // Takes the fraction first, interpolates the offset in double precision, and rounds only
        // that offset through roundDouble before adding start. Example: start 10, stop 20,
        // fraction 0.35 gives an offset of 3.5, which rounds to 4, so the result is 14. A fraction
        // of exactly 0 always returns start.
        @JvmStatic
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
            return roundDouble((stop - start).toDouble() * fraction) + start
        }

        // Shifts packed constraints by horizontal and vertical amounts. Minimums and finite
        // maximums receive the offset and are floored at 0, while an infinite maximum
        // (Int.MAX_VALUE) stays infinite. Example: width 10..100 with horizontal -20 becomes
        // 0..80, because 10 - 20 is clamped to 0. The result is rebuilt through createConstraints,
        // which validates it again.
        @JvmStatic
        fun offsetConstraints(constraints: Long, horizontal: Int, vertical: Int): Long {
            var minWidth = ConstraintsBits.minWidth(constraints) + horizontal
            // maxHeightResult starts at 0 and is overwritten only by a non-negative shifted
            // maximum or by the infinite one, so height reaches the same floor at 0 as width does.
            var maxHeightResult = 0
            if (minWidth < 0) {
                minWidth = 0
            }
            var maxWidth = ConstraintsBits.maxWidth(constraints)
            // Skipping the offset for Int.MAX_VALUE keeps an unbounded width unbounded. Adding a
            // positive offset to it would otherwise overflow into a negative number.
            if (maxWidth != Int.MAX_VALUE) {
                maxWidth += horizontal
                if (maxWidth < 0) {
                    maxWidth = 0
                }
            }
            var minHeight = ConstraintsBits.minHeight(constraints) + vertical
            if (minHeight < 0) {
                minHeight = 0
            }
            var maxHeight = ConstraintsBits.maxHeight(constraints)
            if (maxHeight != Int.MAX_VALUE) {
                maxHeight += vertical
                if (maxHeight >= 0) {
                    maxHeightResult = maxHeight
                }
            } else {
                maxHeightResult = maxHeight
            }
            return createConstraints(minWidth, maxWidth, minHeight, maxHeightResult)
        }

        // Default-argument bridge: mask value 1 replaces horizontal with 0, and mask value 2
        // replaces vertical with 0. Example: mask 3 zeroes both offsets, so the constraints come
        // back unchanged after passing through createConstraints.
        @JvmStatic
        fun offsetConstraintsWithDefaults(constraints: Long, horizontal: Int, vertical: Int, mask: Int): Long {
            return offsetConstraints(
                constraints,
                if ((mask and 1) != 0) 0 else horizontal,
                if ((mask and 2) != 0) 0 else vertical
            )
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun optJsonObject(json: JSONObject, key: String): JSONObject? {
            // Returns null only when the key is absent. A present key whose value is not a JSON
            // object makes getJSONObject throw JSONException, which propagates to the caller.
            if (json.has(key)) {
                return json.getJSONObject(key)
            }
            return null
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun optString(json: JSONObject, key: String): String? {
            // Returns null only when the key is absent. When the key is present, getString's
            // result is returned, and any JSONException it raises propagates.
            if (json.has(key)) {
                return json.getString(key)
            }
            return null
        }

        // Reads a GraphQL response object from the stream in one pass. "data" is decoded through
        // the operation's adapter, using scalar adapters that also carry the false-valued
        // variables and deferredFragmentIds. "errors" becomes a list of InvalidationOrError,
        // "extensions" is kept only when it is a map, and any other top-level key is skipped. A
        // missing data or errors key leaves that field null, missing extensions become an empty
        // map, and a missing request UUID is replaced by a random one.
        @JvmStatic
        fun parseResponse(
            reader: JsonStreamReader,
            operation: GraphQlOperation,
            requestUuid: UUID?,
            adapters: ScalarAdapters,
            deferredFragmentIds: Set<*>?
        ): GraphQlResponse {
            // The reader must sit at the start of the response object. This beginObject and the
            // endObject after the loop bracket the whole read, so the stream ends positioned just
            // past the object.
            reader.beginObject()
            var extensions: Map<*, *>? = null
            var data: OperationData? = null
            var errors: List<*>? = null
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "data" -> {
                        // The operation's variables are serialized into an in-memory map only so
                        // their values can be inspected. If writer.hasRoot is false after the
                        // write, the check below fails with IllegalStateException.
                        val writer = MapJsonStreamWriter()
                        writer.beginObject()
                        operation.serializeVariables(writer, adapters)
                        writer.endObject()
                        if (!writer.hasRoot) {
                            throw IllegalStateException("Check failed.")
                        }
                        val variables = writer.root as Map<*, *>
                        // Variables set to false mark skipped fields.
                        val falseVariables = LinkedHashMap<Any?, Any?>()
                        // Example: variables {includeDetails=false, first=10, flag=true} give
                        // skipped = {includeDetails}. Only a value equal to Boolean false
                        // qualifies; true, numbers and nulls are ignored.
                        for (entry in variables.entries) {
                            if (entry.value == false) {
                                falseVariables.put(entry.key, entry.value)
                            }
                        }
                        val skipped = falseVariables.keys
                        // The caller's scalar adapters are copied into a fresh LinkedHashMap, so
                        // building responseAdapters leaves the caller's ScalarAdapters untouched.
                        val scalars = LinkedHashMap<Any?, Any?>()
                        scalars.putAll(adapters.adaptersByName)
                        val responseAdapters = ScalarAdapters(scalars, skipped, deferredFragmentIds)
                        // objectAdapter wraps the operation's own adapter for the data object. The
                        // cast assumes that adapter produces OperationData.
                        data = GraphQlAdapters.objectAdapter(operation.adapter()).fromJson(reader, responseAdapters) as OperationData
                        continue
                    }
                    "errors" -> {
                        // An explicit JSON null for errors becomes the shared empty list. An
                        // absent errors key instead leaves errors null, so callers can tell the
                        // two apart.
                        if (reader.peek() == JsonTokenType.NULL) {
                            reader.nextNull()
                            errors = EmptyListValue.instance
                        } else {
                            reader.beginArray()
                            val parsed = ArrayList<Any?>()
                            errors = parsed
                            while (reader.hasNext()) {
                                reader.beginObject()
                                var message = ""
                                // Per-error accumulators: message defaults to an empty string and
                                // the other standard fields to null. The non-standard map is
                                // created only when at least one unrecognized field appears.
                                var locations: ArrayList<Any?>? = null
                                var path: ArrayList<Any?>? = null
                                var errorExtensions: Map<*, *>? = null
                                var nonStandardFields: MutableMap<Any?, Any?>? = null
                                while (reader.hasNext()) {
                                    val field = reader.nextName()
                                    when (field) {
                                        "extensions" -> {
                                            val value = SharedExtensions.readAny(reader)
                                            // A non-map extensions value inside an error is still
                                            // consumed from the stream, but it is dropped as null.
                                            errorExtensions = if (value is Map<*, *>) value else null
                                            continue
                                        }
                                        "locations" -> {
                                            if (reader.peek() == JsonTokenType.NULL) {
                                                reader.nextNull()
                                                locations = null
                                                continue
                                            }
                                            locations = ArrayList()
                                            reader.beginArray()
                                            while (reader.hasNext()) {
                                                reader.beginObject()
                                                // A location missing line or column keeps -1 for
                                                // that value. Keys inside a location other than line
                                                // and column are skipped.
                                                var line = -1
                                                var column = -1
                                                while (reader.hasNext()) {
                                                    val name = reader.nextName()
                                                    if (name == "line") {
                                                        line = reader.nextInt()
                                                        continue
                                                    }
                                                    if (name == "column") {
                                                        column = reader.nextInt()
                                                        continue
                                                    }
                                                    reader.skipValue()
                                                }
                                                reader.endObject()
                                                locations.add(ErrorLocation(line, column, 3))
                                            }
                                            reader.endArray()
                                            continue
                                        }
                                        "path" -> {
                                            if (reader.peek() == JsonTokenType.NULL) {
                                                reader.nextNull()
                                                path = null
                                                continue
                                            }
                                            path = ArrayList()
                                            reader.beginArray()
                                            while (reader.hasNext()) {
                                                // A path segment whose peeked token ordinal is 6 or
                                                // 7 is read with nextInt and boxed. Every other
                                                // segment is read with nextString, and the !! throws
                                                // if that returns null.
                                                val ordinal = reader.peek().ordinal
                                                if (ordinal != 6 && ordinal != 7) {
                                                    path.add(reader.nextString()!!)
                                                    continue
                                                }
                                                path.add(Integer.valueOf(reader.nextInt()))
                                            }
                                            reader.endArray()
                                            continue
                                        }
                                        "message" -> {
                                            val value = reader.nextString()
                                            // A null message is turned into an empty string, so
                                            // message is never null in the error objects built
                                            // here.
                                            message = value ?: ""
                                            continue
                                        }
                                        else -> {
                                        }
                                    }
                                    // Any field other than the four standard ones lands here. It
                                    // is read generically by SharedExtensions.readAny and kept in
                                    // first-seen order.
                                    if (nonStandardFields == null) {
                                        nonStandardFields = LinkedHashMap()
                                    }
                                    nonStandardFields.put(field, SharedExtensions.readAny(reader))
                                }
                                reader.endObject()
                                parsed.add(InvalidationOrError(message, locations, path, errorExtensions, nonStandardFields, 8))
                            }
                            reader.endArray()
                        }
                        continue
                    }
                    "extensions" -> {
                        val value = SharedExtensions.readAny(reader)
                        if (value is Map<*, *>) {
                            extensions = value
                            continue
                        }
                        extensions = null
                        continue
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            // The response carries the caller's request UUID when one is given. Otherwise each
            // parse generates a new random UUID, so two parses of the same body get different ids.
            val uuid: UUID = if (requestUuid == null) UUID.randomUUID() else requestUuid
            val context = EmptyExecutionContext.instance
            // Absent or non-map top-level extensions both become the shared empty map, so the
            // response never carries null extensions.
            val resolvedExtensions = if (extensions == null) EmptyMapValue.instance else extensions
            return GraphQlResponse(uuid, operation, data, errors, null, resolvedExtensions, context, false)
        }

        // Gives fresh focus states to the focus event nodes found from target. It follows parent
        // links from target's node, then continues from L.tail of each layout node returned by
        // successive q() calls. Every node or delegate carrying the 0x1000 kind bit that is a
        // FocusEventNode gets onFocusEvent with the state getFocusState computes for it. The walk
        // stops at the first node other than the start that carries the 0x400 bit, or when q()
        // yields null.
        @JvmStatic
        fun refreshFocusEventNodes(target: FocusTargetModifierNode) {
            val start = target.node
            // Throws IllegalStateException for an unattached target before any node is visited or
            // any event is sent.
            if (!start.isAttached) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            var layoutNode: androidx.compose.ui.node.a_2? = NodeUtils.requireLayoutNode(target)
            var current: ModifierNodeBase? = start
            // Walk up to the next focus target, refreshing each focus event node on the way.
            while (layoutNode != null) {
                // When L.head's aggregate child kinds on this layout node contain neither bit of
                // 0x1400, the node-by-node scan is skipped and the loop moves straight on to q().
                if (((layoutNode.L.head as ModifierNodeBase).aggregateChildKindSet and 0x1400) != 0) {
                    while (current != null) {
                        val kindSet = current.kindSet
                        if ((kindSet and 0x1400) != 0) {
                            // The start node may itself carry the 0x400 bit without stopping the
                            // walk. Any other node with that bit ends the whole method
                            // immediately, including the layout-node loop.
                            if (current !== start && (kindSet and 0x400) != 0) {
                                return
                            }
                            // Nodes with the 0x1000 bit are expanded with the same single-delegate
                            // shortcut and lazily allocated stack used in getFocusState. Each
                            // FocusEventNode found along the way receives its event in that order.
                            if ((kindSet and 0x1000) != 0) {
                                var eventNode: ModifierNodeBase? = current
                                var stack: NodeVector? = null
                                while (eventNode != null) {
                                    if (eventNode is FocusEventNode) {
                                        eventNode.onFocusEvent(getFocusState(eventNode))
                                    } else if ((eventNode.kindSet and 0x1000) != 0 && eventNode is DelegatingModifierNode) {
                                        var child = eventNode.delegate
                                        var count = 0
                                        while (child != null) {
                                            if ((child.kindSet and 0x1000) != 0) {
                                                if (++count == 1) {
                                                    eventNode = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
                                                    }
                                                    if (eventNode != null) {
                                                        stack.add(eventNode)
                                                        eventNode = null
                                                    }
                                                    stack.add(child)
                                                }
                                            }
                                            child = child.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    eventNode = NodeUtils.pop(stack)
                                }
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.q()
                if (layoutNode != null) {
                    val chain = layoutNode.L
                    if (chain != null) {
                        // Resumes the walk from L.tail of the next layout node. The cast requires
                        // that tail to be a TailNode.
                        current = chain.tail as TailNode
                        continue
                    }
                }
                // Without a next chain, current is cleared so no node from the previous layout
                // node is walked again.
                current = null
            }
        }

        // Returns a copy of style in which the unspecified span and paragraph attributes listed
        // here are replaced by concrete defaults. Values that were set explicitly pass through
        // unchanged, and both platform styles and lineHeightStyle are copied as they are. Text
        // direction is the only field whose result depends on the direction argument.
        @JvmStatic
        fun resolveDefaults(style: TextStyleSpec, direction: LayoutDir): TextStyleSpec {
            val span = style.spanStyle
            var foreground: TextForeground = span.textForeground
            val unspecifiedForeground = UnspecifiedForeground.instance
            // An unspecified foreground becomes a ColorForeground of the span default color. If
            // that default color is itself unspecified, the unspecified foreground is kept
            // instead.
            if (foreground == unspecifiedForeground) {
                val defaultColor = SpanStyleDefaults.color
                if (defaultColor != ColorValues.unspecified) {
                    foreground = ColorForeground(defaultColor)
                } else {
                    foreground = unspecifiedForeground
                }
            }
            val fontSize = span.fontSize
            val resolvedFontSize = if (UnitConversions.isUnspecified(fontSize)) SpanStyleDefaults.fontSize else fontSize
            val weight = span.fontWeight
            val resolvedWeight = if (weight == null) FontWeightValue.normal else weight
            val fontStyle = span.fontStyle
            // A null font style resolves to value 0 and a null font synthesis to value 1. Both are
            // always wrapped in new value objects, even when a value was set.
            val resolvedFontStyle = FontStyleValue(if (fontStyle != null) fontStyle.value else 0)
            val synthesis = span.fontSynthesis
            val resolvedSynthesis = FontSynthesisValue(if (synthesis != null) synthesis.value else 1)
            val family = span.fontFamily
            val resolvedFamily = if (family == null) FontFamilyValue.defaultFamily else family
            val featureSettings = span.fontFeatureSettings
            val resolvedFeatureSettings = if (featureSettings == null) "" else featureSettings
            val letterSpacing = span.letterSpacing
            val resolvedLetterSpacing = if (UnitConversions.isUnspecified(letterSpacing)) SpanStyleDefaults.letterSpacing else letterSpacing
            val baselineShift = span.baselineShift
            val resolvedBaselineShift = BaselineShiftValue(if (baselineShift != null) baselineShift.multiplier else 0.0f)
            val transform = span.textGeometricTransform
            val resolvedTransform = if (transform == null) GeometricTransform.none else transform
            val locales = span.localeList
            // A null locale list is filled from LocaleSource's current locales at the moment this
            // runs, so the resolved style depends on the locale at that time.
            val resolvedLocales = if (locales == null) LocaleSource.instance.currentLocales() else locales
            val unspecifiedColor = ColorValues.unspecified
            val background = span.background
            val resolvedBackground = if (background == unspecifiedColor) SpanStyleDefaults.background else background
            val decoration = span.textDecoration
            val resolvedDecoration = if (decoration == null) DecorationValue.none else decoration
            val shadow = span.shadow
            val resolvedShadow: ShadowSpec = if (shadow == null) ShadowSpec.none else shadow
            val drawStyle = span.drawStyle
            val resolvedDrawStyle = if (drawStyle == null) FillStyle.instance else drawStyle
            val platformSpan = span.platformStyle
            val resolvedSpan = SpanStyleSpec(
                foreground, resolvedFontSize, resolvedWeight, resolvedFontStyle, resolvedSynthesis, resolvedFamily,
                resolvedFeatureSettings, resolvedLetterSpacing, resolvedBaselineShift, resolvedTransform, resolvedLocales,
                resolvedBackground, resolvedDecoration, resolvedShadow, platformSpan, resolvedDrawStyle
            )
            val paragraph = style.paragraphStyle
            var textAlign = paragraph.textAlign
            // resolvedDirection starts at 5, and that value is kept only when textDirection is 3
            // and the layout direction has ordinal 1.
            var resolvedDirection = 5
            // An unspecified alignment, marked by Int.MIN_VALUE, resolves to 5. Any other
            // alignment value is kept as given.
            if (textAlign == Int.MIN_VALUE) {
                textAlign = 5
            }
            val textDirection = paragraph.textDirection
            // Direction table: textDirection 3 gives 4 for layout ordinal 0 and 5 for ordinal 1.
            // Unspecified (Int.MIN_VALUE) gives 1 for ordinal 0 and 2 for ordinal 1. Any other
            // value is kept. A layout direction with another ordinal throws
            // BranchMismatchException, but only in the two branches that consult the layout
            // direction.
            if (textDirection == 3) {
                val ordinal = direction.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw BranchMismatchException()
                    }
                } else {
                    resolvedDirection = 4
                }
            } else if (textDirection == Int.MIN_VALUE) {
                val ordinal = direction.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw BranchMismatchException()
                    }
                    resolvedDirection = 2
                } else {
                    resolvedDirection = 1
                }
            } else {
                resolvedDirection = textDirection
            }
            val lineHeight = paragraph.lineHeight
            val resolvedLineHeight = if (UnitConversions.isUnspecified(lineHeight)) ParagraphStyleDefaults.lineHeight else lineHeight
            val indent = paragraph.textIndent
            val resolvedIndent = if (indent == null) IndentValue.none else indent
            val lineBreak = paragraph.lineBreak
            // A lineBreak of 0 counts as unspecified and becomes LineBreakValues.simple. Hyphens
            // use Int.MIN_VALUE as their unspecified marker and resolve to 1.
            val resolvedLineBreak = if (lineBreak == 0) LineBreakValues.simple else lineBreak
            val hyphens = paragraph.hyphens
            val resolvedHyphens = if (hyphens == Int.MIN_VALUE) 1 else hyphens
            val motion = paragraph.textMotion
            val resolvedMotion = if (motion == null) MotionValue.staticMotion else motion
            val platformParagraph = paragraph.platformStyle
            val lineHeightStyle = paragraph.lineHeightStyle
            val resolvedParagraph = ParagraphStyleSpec(
                textAlign, resolvedDirection, resolvedLineHeight, resolvedIndent, platformParagraph, lineHeightStyle,
                resolvedLineBreak, resolvedHyphens, resolvedMotion
            )
            val platformStyle = style.platformStyle
            return TextStyleSpec(resolvedSpan, resolvedParagraph, platformStyle)
        }

        // Rounds to a number of decimal places by scaling with 10^decimals, rounding through
        // roundDouble and dividing back. Example: roundTo(3.14159, 2) scales to 314.159, rounds to
        // 314 and returns 3.14. Because roundDouble returns an Int, large scaled values clamp:
        // roundTo(3.0E7, 2) scales to 3.0E9 and returns 2147483647 / 100 = 21474836.47. NaN throws
        // IllegalArgumentException.
        @JvmStatic
        fun roundTo(value: Double, decimals: Int): Double {
            val pow = Math.pow(10.0, decimals.toDouble())
            return roundDouble(value * pow) / pow
        }

        // Rounds half up with Math.round and narrows to Int, clamping first. Values above
        // 2147483647 return Int.MAX_VALUE and values below -2147483648 return Int.MIN_VALUE, so
        // toInt never wraps around. Examples: 2.5 gives 3, -2.5 gives -2 (halves go toward
        // positive infinity), and 3.0E9 gives Int.MAX_VALUE. NaN throws IllegalArgumentException.
        @JvmStatic
        fun roundDouble(value: Double): Int {
            if (java.lang.Double.isNaN(value)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            if (value > 2.147483647E09) {
                return Int.MAX_VALUE
            }
            if (value < -2.147483648E09) {
                return Int.MIN_VALUE
            }
            return Math.round(value).toInt()
        }

        @JvmStatic
        fun roundFloat(value: Float): Int {
            // Math.round(Float) already saturates at the Int limits. Only NaN needs an explicit
            // check here, because it would otherwise round silently to 0.
            if (java.lang.Float.isNaN(value)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        @JvmStatic
        fun roundDoubleToLong(value: Double): Long {
            // Same NaN guard as roundFloat. Math.round(Double) saturates at the Long limits, so
            // 1.0E20 gives Long.MAX_VALUE.
            if (java.lang.Double.isNaN(value)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        @JvmStatic
        fun registerDefaults(registry: ModuleRegistry) {
            // Each call registers a new DefaultModule wrapped in a new ModuleEntry. Calling it
            // twice hands the registry two separate entries.
            registry.register(ModuleEntry(DefaultModule()))
        }

        // Builds the ColumnsSpec for a bond summary. New issues and placements get no columns and
        // no metrics. Every other bond gets QuoteMarket.defaultColumns and a metric list chosen by
        // its quote market's ordinal: 0 shows Duration, Price, Yield and Spread, 1 shows the same
        // without Spread, and any other ordinal shows Yield alone. volumes and the fixed trailing
        // arguments pass through to ColumnsSpec unchanged.
        @JvmStatic
        fun createBondColumns(summary: BondSummary, volumes: LiveQuoteVolumes): ColumnsSpec {
            val isNewIssue = BondUiSupport.isNewIssue(summary)
            var metrics: List<*> = EmptyListValue.instance
            val columns: List<*>
            // metrics still holds the empty list here, so for a new issue or placement, columns
            // refers to that same empty list.
            if (!isNewIssue && !BondUiSupport.isPlacement(summary)) {
                columns = QuoteMarket.defaultColumns
            } else {
                columns = metrics
            }
            if (!BondUiSupport.isNewIssue(summary) && !BondUiSupport.isPlacement(summary)) {
                // Example: a quote market with ordinal 1 gives [Duration, Price, Yield], and one
                // with ordinal 2 gives [Yield].
                val market = summary.quote.market
                val ordinal = market.ordinal
                metrics = if (ordinal != 0) {
                    if (ordinal != 1) {
                        TextSupport.singletonList(Metric.Yield)
                    } else {
                        CollectionHelpers.listOfItems(arrayOf(Metric.Duration, Metric.Price, Metric.Yield))
                    }
                } else {
                    CollectionHelpers.listOfItems(arrayOf(Metric.Duration, Metric.Price, Metric.Yield, Metric.Spread))
                }
            }
            return ColumnsSpec(summary, columns, volumes, metrics, true, 36)
        }

        @JvmStatic
        fun preferenceKey(name: String): PreferenceKeyRef {
            // Wraps name without any checks. Two calls with the same name produce two separate
            // PreferenceKeyRef objects.
            return PreferenceKeyRef(name)
        }

        // Composable row with a bond's price and lot count before a weighted spacer and its change
        // after it. The left text is the price in FontWeightValue.medium, a " | " separator in the
        // secondary text color, and the lot count; without a lot count it is a single em dash. The
        // right text appears only when a percent or amount change exists. Values come from
        // BondValueReader for cardOptions.market, and any formatter result that is null is shown
        // as an em dash.
        @JvmStatic
        fun BondQuoteRow(
            bondInfo: BondInfo,
            formatter: ValueFormatter,
            cardOptions: CardOptions,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(690356478)
            var dirty: Int
            // Each parameter owns a 3-bit slot in changed. When the caller left a slot at 0, the
            // composer is asked, and the slot gets 4 for changed or 2 for unchanged. Caller bit 8
            // for bondInfo, or 0x40 for formatter, selects changedInstance instead of changed.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composer.changed(bondInfo) else composer.changedInstance(bondInfo)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(formatter) else composer.changedInstance(formatter)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(cardOptions)) 256 else 128)
            }
            // The body is skipped only when bit 0 is clear, every slot holds its unchanged marker
            // (the bits of 1170 under mask 0x493), and the composer reports it may skip.
            // modifier's slot is folded into the same expression inline.
            if (((if ((changed and 0xc00) == 0) dirty or (if (composer.changed(modifier)) 2048 else 1024) else dirty) and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                val volume = bondInfo.volume
                // lotCount is the volume's count as a Double. It is null when either the volume or
                // its count is missing, and null switches the left text to a single em dash.
                val lots = volume?.count
                val lotCount: Double? = if (volume != null && lots != null) lots.toDouble() else null
                val market = cardOptions.market
                val price = BondValueReader.price(bondInfo, market)
                val change = BondValueReader.changePercent(bondInfo, market)
                val changeAmount = BondValueReader.changeAmount(bondInfo, market)
                val sizedModifier = androidx.compose.foundation.layout.c_2.e(modifier.then(androidx.compose.foundation.layout.c_2.a), 26f)
                val colors = ColorSchemes.localColors
                val rowModifier = androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.a_2.a(
                        sizedModifier,
                        (composer.consume(colors) as ColorPalette).cardBackground,
                        GraphicsSupport.rectangleShape
                    ), 16f, 0.0f, 2
                )
                val arrangement = Arrangements.spacedBy(0f)
                val vertical = AlignmentValues.centerVertically
                composer.startReplaceableGroup(693286680)
                val rowPolicy = RowPolicies.rowPolicy(arrangement, vertical, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val constructor = NodeSetters.constructor
                val content = LayoutSupport.materializerOf(rowModifier)
                // Standard layout-node emission: start a reusable node, create it when inserting
                // and reuse it otherwise, then set the measure policy, the composition locals and
                // the key hash on it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written only when inserting or when the remembered value differs
                // from it, so a stable node is not updated on every recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.materialize(0, content, NodeUpdater(composer), composer, 2058660585)
                if (lotCount != null) {
                    composer.startReplaceGroup(1711714313)
                    composer.startReplaceGroup(-1745897668)
                    val builder = AnnotatedTextBuilder()
                    val textStyle = TextSupport.currentTextStyle(composer)
                    var priceText = formatter.formatValue(price, DefaultFormat(), BondValueReader.localeOf(context))
                    if (priceText == null) {
                        priceText = "\u2014"
                    }
                    val medium = FontWeightValue.medium
                    val spanStyle = textStyle.spanStyle
                    // Each pushStyle returns an index that must be popped after its append.
                    // try/finally keeps the builder's style stack balanced even when append
                    // throws.
                    val priceIndex = builder.pushStyle(SpanStyleSpec.copyOf(spanStyle, 0L, medium, 0L, 65531))
                    try {
                        builder.append(priceText)
                    } finally {
                        builder.pop(priceIndex)
                    }
                    val separatorIndex = builder.pushStyle(
                        SpanStyleSpec.copyOf(spanStyle, (composer.consume(colors) as ColorPalette).secondaryText, null, 0L, 65534)
                    )
                    try {
                        builder.append(" | ")
                    } finally {
                        builder.pop(separatorIndex)
                    }
                    var lotsText = formatter.formatNumber(lotCount, IntegerFormat.instance, BondValueReader.localeOf(context))
                    if (lotsText == null) {
                        lotsText = "\u2014"
                    }
                    // This last style is popped here only on failure. On success, its index goes
                    // to GroupSupport.finishAnnotated together with the builder.
                    val lotsIndex = builder.pushStyle(spanStyle)
                    try {
                        builder.append(lotsText)
                    } catch (e: Throwable) {
                        builder.pop(lotsIndex)
                        throw e
                    }
                    TextSupport.annotatedText(
                        GroupSupport.finishAnnotated(builder, lotsIndex, composer, false),
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 32766
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1712809171)
                    TextSupport.plainText("\u2014", null, 0L, null, 0L, null, 0, false, 0, 0, null, composer, 6, 0, 16382)
                    composer.endGroup(false)
                }
                val weight = 1.0f
                if (!(1.0f > 0.0f)) {
                    val message = ComposeHelpers.concat("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // A spacer with weight 1 and fill true takes the row's free width, which pushes
                // the change text that follows to the far end of the row.
                SpacerSupport.spacer(composer, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
                composer.startReplaceGroup(-1745857790)
                if (change != null || changeAmount != null) {
                    val builder = GroupSupport.startBuilder(-1745854902, composer)
                    val textStyle = TextSupport.currentTextStyle(composer)
                    composer.startReplaceGroup(-1745852253)
                    val spanStyle = textStyle.spanStyle
                    if (changeAmount != null) {
                        var amountText = formatter.formatValue(changeAmount, SignedFormat.instance, BondValueReader.localeOf(context))
                        if (amountText == null) {
                            amountText = "\u2014"
                        }
                        // The color follows the sign of the amount: a strictly negative value uses
                        // PriceColors.negative, while zero and positive values use
                        // PriceColors.positive.
                        val amountColor: Long = if (changeAmount.value() < 0.0) PriceColors.negative() else PriceColors.positive()
                        val amountIndex = builder.pushStyle(SpanStyleSpec.copyOf(spanStyle, amountColor, null, 0L, 65534))
                        try {
                            builder.append(amountText)
                        } finally {
                            builder.pop(amountIndex)
                        }
                        val separatorIndex = builder.pushStyle(
                            SpanStyleSpec.copyOf(spanStyle, (composer.consume(colors) as ColorPalette).secondaryText, null, 0L, 65534)
                        )
                        try {
                            builder.append(" | ")
                        } finally {
                            builder.pop(separatorIndex)
                        }
                    }
                    composer.endGroup(false)
                    // PercentFormat is told whether an amount text precedes the percent. change
                    // can be null here when only the amount exists, and a null formatter result
                    // becomes an em dash.
                    var percentText = formatter.formatNumber(change, PercentFormat(changeAmount != null), BondValueReader.localeOf(context))
                    if (percentText == null) {
                        percentText = "\u2014"
                    }
                    // A null change counts as 0.0, so it takes the positive color.
                    val percentColor: Long = if ((change ?: 0.0) < 0.0) PriceColors.negative() else PriceColors.positive()
                    val percentIndex = builder.pushStyle(SpanStyleSpec.copyOf(spanStyle, percentColor, null, 0L, 65534))
                    try {
                        builder.append(percentText)
                    } catch (e: Throwable) {
                        builder.pop(percentIndex)
                        throw e
                    }
                    TextSupport.annotatedText(
                        GroupSupport.finishAnnotated(builder, percentIndex, composer, false),
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 32766
                    )
                }
                GroupSupport.endGroups(composer, false, false, true, false)
                composer.endGroup(false)
            }
            // A non-null scope means this call can be recomposed. The scope then stores a
            // BondQuoteRowRestart holding the same arguments and the original changed flags, which
            // the runtime uses to call the row again.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = BondQuoteRowRestart(bondInfo, formatter, cardOptions, modifier, changed, 0)
            }
        }

        @JvmStatic
        fun throwUnknownField(index: Int) {
            // Always throws SerializationError naming the index. Despite its Unit return type, the
            // method never returns normally.
            throw SerializationError(ComposeHelpers.concatInt("An unknown field for index ", index))
        }

        // Composable chip for one payment frequency in a row of chips. Index 0 uses corners(10, 0,
        // 0, 10), index count - 1 uses corners(0, 10, 10, 0), and every other chip is a rectangle.
        // Index 0 also gets its modifier from c_2.l, while the others take weight 1. selected
        // picks the selected or default color set, and the click handler is a remembered ChipClick
        // holding enabled, onSelect and frequency.
        @JvmStatic
        fun FrequencyChip(
            frequency: PaymentFrequency,
            label: String,
            selected: Boolean,
            enabled: Boolean,
            index: Int,
            count: Int,
            onSelect: (PaymentFrequency) -> Unit,
            composer: UiComposer,
            changed: Int
        ) {
            val rowScope = RowScopeValue.instance
            composer.startRestartGroup(1950097460)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(rowScope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(frequency)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(label)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedFlag(selected)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedFlag(enabled)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInt(index)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInt(count)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSelect)) 8388608 else 4194304)
            }
            // Skips when bit 0 is clear and all eight slots hold their unchanged markers, the
            // pattern 4793490 under mask 0x492493, and the composer allows skipping.
            if ((0x492493 and dirty) == 4793490 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val shape: ShapeSpec
                // With count 1, the only chip has index 0 and takes this first branch, so the
                // last-chip shape is never used.
                if (index == 0) {
                    val radius = 10f
                    shape = RoundedShapes.corners(radius, 0.0f, 0.0f, radius, 6)
                } else if (index == count - 1) {
                    val radius = 10f
                    shape = RoundedShapes.corners(0.0f, radius, radius, 0.0f, 9)
                } else {
                    shape = GraphicsSupport.rectangleShape
                }
                val root = ModifierRoot.instance
                val chipModifier: UiModifier
                if (index == 0) {
                    chipModifier = androidx.compose.foundation.layout.c_2.l(root, 119f)
                } else {
                    chipModifier = rowScope.weight(root, 1.0f, true)
                }
                val colors: ChipColorSet
                if (selected) {
                    composer.startReplaceGroup(1691397140)
                    colors = ChipStyles.selectedColors((composer.consume(ColorSchemes.localColors) as ColorPalette).outline, composer)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1691510445)
                    colors = ChipStyles.defaultColors(composer)
                    composer.endGroup(false)
                }
                val border = TextSupport.borderStroke(1f, (composer.consume(ColorSchemes.localColors) as ColorPalette).outline)
                val zero = 0f
                val padding = PaddingSpec(zero, zero, zero, zero)
                composer.startReplaceGroup(54567815)
                // The remembered ChipClick is rebuilt when the enabled, onSelect or frequency slot
                // reports changed (16384, 8388608 and 32), so it always captures the current
                // values of those three.
                val invalid = (if ((dirty and 0xe000) == 16384) 1 else 0) or (if ((dirty and 0x1c00000) == 8388608) 1 else 0) or
                    (if ((dirty and 0x70) == 32) 1 else 0)
                var remembered = composer.rememberedValue()
                if (invalid != 0 || remembered == ComposerMarkers.empty) {
                    remembered = ChipClick(enabled, onSelect, frequency)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.endGroup(false)
                // The flags move enabled's slot, via dirty shr 6, into the 0x380 slot of the
                // chip's third parameter. The fixed bits 0x30c00000 are combined with it.
                MaterialComponents.chip(
                    onClick, chipModifier, enabled, shape, colors, border, padding, null,
                    ComposableBlocks.block(1687051302, ChipLabel(label, enabled), composer), composer,
                    (dirty shr 6 and 0x380) or 0x30c00000, 288
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart object keeps the caller's original changed value, not the computed
                // dirty bits, so a restarted call re-derives its own flags.
                scope.updateBlock = FrequencyChipRestart(frequency, label, selected, enabled, index, count, onSelect, changed)
            }
        }

        // Builds a TrackedEvent from its JSON form, one field at a time. event_type is required
        // and throws JSONException when absent. Every other field is optional and stays null when
        // its key is missing. Numeric fields use getLong, getDouble or getInt, so a present value
        // that cannot be read as a number throws. The four property maps are converted with
        // RangeSupport.toMap and copied into mutable maps.
        @JvmStatic
        @Throws(JSONException::class)
        fun parseEvent(json: JSONObject): TrackedEvent {
            val event = TrackedEvent()
            event.eventType = json.getString("event_type")
            event.userId = optString(json, "user_id")
            event.deviceId = optString(json, "device_id")
            val hasTime = json.has("time")
            var ingestion: IngestionInfo? = null
            event.timestamp = if (hasTime) java.lang.Long.valueOf(json.getLong("time")) else null
            val eventProperties = optJsonObject(json, "event_properties")
            event.eventProperties = if (eventProperties == null) null else MapHelpers.toMutableMap(RangeSupport.toMap(eventProperties))
            val userProperties = optJsonObject(json, "user_properties")
            event.userProperties = if (userProperties == null) null else MapHelpers.toMutableMap(RangeSupport.toMap(userProperties))
            val groups = optJsonObject(json, "groups")
            event.groups = if (groups == null) null else MapHelpers.toMutableMap(RangeSupport.toMap(groups))
            val groupProperties = optJsonObject(json, "group_properties")
            event.groupProperties = if (groupProperties == null) null else MapHelpers.toMutableMap(RangeSupport.toMap(groupProperties))
            event.appVersion = optString(json, "app_version")
            event.platform = optString(json, "platform")
            event.osName = optString(json, "os_name")
            event.osVersion = optString(json, "os_version")
            event.deviceBrand = optString(json, "device_brand")
            event.deviceManufacturer = optString(json, "device_manufacturer")
            event.deviceModel = optString(json, "device_model")
            event.carrier = optString(json, "carrier")
            event.country = optString(json, "country")
            event.region = optString(json, "region")
            event.city = optString(json, "city")
            event.dma = optString(json, "dma")
            event.language = optString(json, "language")
            event.price = if (json.has("price")) java.lang.Double.valueOf(json.getDouble("price")) else null
            event.quantity = if (json.has("quantity")) Integer.valueOf(json.getInt("quantity")) else null
            event.revenue = if (json.has("revenue")) java.lang.Double.valueOf(json.getDouble("revenue")) else null
            event.productId = optString(json, "productId")
            event.revenueType = optString(json, "revenueType")
            event.locationLat = if (json.has("location_lat")) java.lang.Double.valueOf(json.getDouble("location_lat")) else null
            event.locationLng = if (json.has("location_lng")) java.lang.Double.valueOf(json.getDouble("location_lng")) else null
            event.ip = optString(json, "ip")
            event.idfa = optString(json, "idfa")
            event.idfv = optString(json, "idfv")
            event.adid = optString(json, "adid")
            event.androidId = optString(json, "android_id")
            // android_app_set_id uses optString with a null fallback, which gives null for a
            // missing key without the has() check used elsewhere in this method.
            event.appSetId = json.optString("android_app_set_id", null)
            event.eventId = if (json.has("event_id")) java.lang.Long.valueOf(json.getLong("event_id")) else null
            event.sessionId = if (json.has("session_id")) java.lang.Long.valueOf(json.getLong("session_id")) else null
            event.insertId = optString(json, "insert_id")
            event.library = if (json.has("library")) json.getString("library") else null
            event.partnerId = optString(json, "partner_id")
            val plan: TrackingPlan?
            if (json.has("plan")) {
                val planJson = json.getJSONObject("plan")
                // Each plan member is optional on its own. A present plan object with none of them
                // still produces a TrackingPlan whose four strings are null.
                val branch = planJson.optString("branch", null)
                val source = planJson.optString("source", null)
                val version = planJson.optString("version", null)
                val versionId = planJson.optString("versionId", null)
                plan = TrackingPlan(branch, source, version, versionId, 12)
            } else {
                plan = null
            }
            event.plan = plan
            // ingestion stays null unless ingestion_metadata exists. A present value that is not
            // an object makes getJSONObject throw.
            if (json.has("ingestion_metadata")) {
                val metadataJson = json.getJSONObject("ingestion_metadata")
                val sourceName = metadataJson.optString("source_name", null)
                val sourceVersion = metadataJson.optString("source_version", null)
                ingestion = IngestionInfo(sourceName, sourceVersion)
            }
            event.ingestionMetadata = ingestion
            return event
        }

        // Validates four bounds and packs them into the Long form that the other constraint
        // helpers read through ConstraintsBits. Checks run in order: width, then height, then
        // non-negative minimums, so (5, 3, -1, 10) reports the width problem first. Int.MAX_VALUE
        // is accepted as a maximum like any other value.
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            if (maxWidth < minWidth) {
                val message = "maxWidth(" + maxWidth + ") must be >= than minWidth(" + minWidth + ")"
                throw IllegalArgumentException(message.toString())
            }
            if (maxHeight < minHeight) {
                val message = "maxHeight(" + maxHeight + ") must be >= than minHeight(" + minHeight + ")"
                throw IllegalArgumentException(message.toString())
            }
            if (minWidth < 0 || minHeight < 0) {
                val message = "minWidth(" + minWidth + ") and minHeight(" + minHeight + ") must be >= 0"
                throw IllegalArgumentException(message.toString())
            }
            return ConstraintsPacker.pack(minWidth, maxWidth, minHeight, maxHeight)
        }

        // Parses each element with parseEvent in index order. The first element that is not an
        // object, or that fails inside parseEvent, throws JSONException, and no partial list is
        // returned.
        @JvmStatic
        @Throws(JSONException::class)
        fun parseEvents(array: JSONArray): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            val iterator = RangeSupport.until(0, array.length()).iterator()
            while ((iterator as IntStepIterator).hasMore) {
                val jsonObject = array.getJSONObject((iterator as IntStepIterator).nextValue())
                list.add(parseEvent(jsonObject))
            }
            return list
        }

        // Builds constraints with both minimums at 0. Mask value 2 replaces maxWidth and mask
        // value 8 replaces maxHeight with Int.MAX_VALUE, and the values 1 and 4 are never
        // consulted. Example: mask 10 gives 0..Int.MAX_VALUE on both axes, whatever maxWidth and
        // maxHeight are. Without its mask bit, a negative maximum throws in createConstraints.
        @JvmStatic
        fun constraintsWithDefaults(maxWidth: Int, maxHeight: Int, mask: Int): Long {
            return createConstraints(
                0,
                if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth,
                0,
                if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight
            )
        }

        // Fills each slot with optInt, which falls back to 0 for values it cannot read as a
        // number, so the result always has the array's length. An empty array skips the loop and
        // returns an empty IntArray.
        @JvmStatic
        fun toIntArray(array: JSONArray): IntArray {
            val length = array.length()
            val values = IntArray(length)
            val last = length - 1
            if (last >= 0) {
                var index = 0
                while (true) {
                    val next = index + 1
                    values[index] = array.optInt(index)
                    if (next > last) {
                        return values
                    }
                    index = next
                }
            }
            return values
        }

        // Composable row of FrequencyChip entries, one per PaymentFrequency entry in declaration
        // order. For each entry, enabled comes from state.availability, where a missing key counts
        // as false, and selected is an identity match with state.selection.frequency. The label is
        // resolved for the current context by ordinal: 0 uses FrequencyLabels.anyFrequency, 1 to 4
        // use the labels of ONCE, TWICE, QUARTERLY and MONTHLY, and any other ordinal throws
        // BranchMismatchException.
        @JvmStatic
        fun BondFilterMenu(
            state: ListingViewState,
            onSelect: (PaymentFrequency) -> Unit,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1986890439)
            // Both parameters are always compared, whatever the caller's bits say. Skipping needs
            // bit 0 clear and the unchanged markers 2 and 16 to be present.
            val dirty = (if (composer.changedInstance(state)) 4 else 2) or changed or (if (composer.changedInstance(onSelect)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                val rowModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a, 52f)
                val vertical = AlignmentValues.centerVertically
                val arrangement = Arrangements.spaceBetween
                composer.startReplaceableGroup(693286680)
                val rowPolicy = RowPolicies.rowPolicy(arrangement, vertical, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val constructor = NodeSetters.constructor
                val content = LayoutSupport.materializerOf(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.materialize(0, content, NodeUpdater(composer), composer, 2058660585)
                composer.startReplaceGroup(-738320605)
                val entries = PaymentFrequency.entries
                val iterator = EntryIterator(4, entries)
                var index = 0
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val next = index + 1
                    // A negative index means the running counter overflowed Int, and
                    // CollectionHelpers.throwIndexOverflow is called before the index is used.
                    if (index < 0) {
                        CollectionHelpers.throwIndexOverflow()
                    }
                    val frequency = item as PaymentFrequency
                    val availability = state.availability
                    val available = availability.get(frequency) as Boolean?
                    val enabled = available ?: false
                    val selected: Boolean
                    if (state.selection.frequency === frequency) {
                        selected = true
                    } else {
                        selected = false
                    }
                    val ordinal = frequency.ordinal
                    val label: String
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw BranchMismatchException()
                                    }
                                    label = PaymentFrequency.MONTHLY.label.resolve(context)
                                } else {
                                    label = PaymentFrequency.QUARTERLY.label.resolve(context)
                                }
                            } else {
                                label = PaymentFrequency.TWICE.label.resolve(context)
                            }
                        } else {
                            label = PaymentFrequency.ONCE.label.resolve(context)
                        }
                    } else {
                        label = FrequencyLabels.anyFrequency.resolve(context)
                    }
                    // count is availability.size, not the number of entries, so the last-chip
                    // shape lands on index availability.size - 1. The flags pass 6 in the
                    // row-scope slot, so FrequencyChip does not compare it. They also move
                    // onSelect's slot from bits 4..6 into FrequencyChip's onSelect slot at
                    // 0x1c00000.
                    FrequencyChip(frequency, label, selected, enabled, index, availability.size, onSelect, composer, 6 or (dirty shl 18 and 0x1c00000))
                    index = next
                }
                GroupSupport.endGroups(composer, false, false, true, false)
                composer.endGroup(false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart object receives the original changed flags together with state and
                // onSelect.
                scope.updateBlock = StateActionRestart(changed, 2, state, onSelect)
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun toJsonObjects(array: JSONArray): ArrayList<Any?> {
            // Copies the array's elements into an ArrayList in index order. getJSONObject throws
            // JSONException at the first element that is not an object, and whatever was collected
            // up to then is discarded.
            val list = ArrayList<Any?>()
            val iterator = RangeSupport.until(0, array.length()).iterator()
            while ((iterator as IntStepIterator).hasMore) {
                val jsonObject = array.getJSONObject((iterator as IntStepIterator).nextValue())
                list.add(jsonObject)
            }
            return list
        }

        // Composable text that shows maxLines lines with an expand toggle. It remembers three
        // states, each reset whenever text changes: expanded (seeded from expandedInitially),
        // truncatable (seeded from expanded's value) and cut (seeded from cutIndex). While
        // truncatable is true and the text is collapsed, the shown string is cut at cut and
        // trimmed. A trailing icon button appears only when truncatable is true, and a remembered
        // TextLayoutCheck receives the layout callback along with maxLines and the three states.
        @JvmStatic
        fun ExpandableText(
            text: String,
            modifier: UiModifier,
            textModifier: UiModifier,
            color: Long,
            fontSize: Long,
            fontFamily: TextFontFamily,
            letterSpacing: Long,
            maxLines: Int,
            lineHeight: Long,
            style: TextStyleSpec,
            expandedInitially: Boolean,
            cutIndex: Int,
            onExpandedChange: (Boolean, Int) -> Unit,
            composer: UiComposer,
            changed: Int,
            changed1: Int
        ) {
            var displayText = text
            composer.startRestartGroup(1468070669)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(textModifier)) 256 else 128)
            }
            val unchanged1024 = 1024
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedLong(color)) 2048 else 1024)
            }
            val changed16384 = 16384
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedLong(fontSize)) 16384 else 8192)
            }
            val unchanged65536 = 65536
            if ((changed and 0x30000) == 0) {
                // Slots for parameter positions that this function never receives are still
                // probed, with composer.changed(null), so they carry a marker like every other
                // slot.
                dirty = dirty or (if (composer.changed(null)) 131072 else 65536)
            }
            val unchanged524288 = 524288
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(null)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(fontFamily)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedLong(letterSpacing)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changed(null)) 536870912 else 268435456)
            }
            var dirty1: Int
            if ((changed1 and 6) == 0) {
                dirty1 = (if (composer.changed(null)) 4 else 2) or changed1
            } else {
                dirty1 = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedInt(maxLines)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changedLong(lineHeight)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changed(style)) 2048 else unchanged1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (!composer.changedFlag(expandedInitially)) 8192 else changed16384)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInt(cutIndex)) 131072 else unchanged65536)
            }
            if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onExpandedChange)) 1048576 else unchanged524288)
            }
            // Skipping requires both flag words to show every slot unchanged: 306783378 and 599186
            // are the unchanged-marker patterns for dirty and dirty1 under their masks.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x92493) == 599186 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                // Default-parameter bookkeeping: with caller bit 1 set and valid defaults, the
                // rest of the defaults group is skipped.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                composer.startReplaceGroup(-391663063)
                // textDirty == 4 means the text slot reported changed. Each of the three remembers
                // below is then rebuilt, so new text starts again from expandedInitially and
                // cutIndex.
                val textDirty = dirty and 0xe
                val textChanged = if (textDirty == 4) 1 else 0
                var expandedValue = composer.rememberedValue()
                val empty = ComposerMarkers.empty
                val policy = EqualityPolicy.structural
                if (textChanged != 0 || expandedValue == empty) {
                    expandedValue = RuntimeHelpers.stateOf(expandedInitially, policy)
                    composer.updateRememberedValue(expandedValue)
                }
                val expanded = expandedValue as MutableValue
                composer.endGroup(false)
                composer.startReplaceGroup(-391660823)
                val textChanged2 = if (textDirty == 4) 1 else 0
                var truncatableValue = composer.rememberedValue()
                if (textChanged2 != 0 || truncatableValue == empty) {
                    // truncatable is seeded from expanded's current value. Both TextLayoutCheck
                    // and ExpandToggle later receive these same state objects.
                    truncatableValue = RuntimeHelpers.stateOf(isExpanded(expanded), policy)
                    composer.updateRememberedValue(truncatableValue)
                }
                val truncatable = truncatableValue as MutableValue
                composer.endGroup(false)
                composer.startReplaceGroup(-391658545)
                val textChanged3 = if (textDirty == 4) 1 else 0
                var cutValue = composer.rememberedValue()
                if (textChanged3 != 0 || cutValue == empty) {
                    cutValue = RuntimeHelpers.intStateOf(cutIndex)
                    composer.updateRememberedValue(cutValue)
                }
                val cut = cutValue as MutableIntValue
                composer.endGroup(false)
                val root = ModifierRoot.instance
                val canToggle = truncatable.getValue() as Boolean
                composer.startReplaceGroup(-391654416)
                val expandedChanged = composer.changed(expanded)
                val callbackDirty = dirty1 and 0x380000
                // The row toggle is rebuilt when the expanded or cut state object compares
                // changed, or when onExpandedChange's slot (0x380000 in dirty1) holds 1048576.
                val toggleInvalid = expandedChanged or (callbackDirty == 1048576) or composer.changed(cut)
                var toggleValue = composer.rememberedValue()
                if (toggleInvalid || toggleValue == empty) {
                    toggleValue = ExpandToggle(onExpandedChange, expanded, cut, 0)
                    composer.updateRememberedValue(toggleValue)
                }
                val onToggle = toggleValue as () -> Unit
                composer.endGroup(false)
                // canToggle, read from truncatable, is handed to a_2.e together with onToggle, and
                // the caller's modifier is appended after the result.
                val rowModifier = androidx.compose.foundation.a_2.e(6, root, onToggle, canToggle).then(modifier)
                composer.startReplaceableGroup(693286680)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, AlignmentValues.top, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val constructor = NodeSetters.constructor
                val content = LayoutSupport.materializerOf(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.materialize(0, content, NodeUpdater(composer), composer, 2058660585)
                // Collapsed text is cut back to the last word and ends with an ellipsis.
                if (truncatable.getValue() as Boolean && !isExpanded(expanded)) {
                    // Example, with take keeping the first length - 1 characters: text "Hello
                    // world. Foo" and cut 13 give "Hello world. ", then "Hello world.". The
                    // trailing period is trimmed, leaving "Hello world…". cut must lie in
                    // 0..text.length or substring throws, and cut 0 shows only the ellipsis.
                    val visible = text.substring(0, cut.intValue())
                    val lastIndex = visible.length - 1
                    val shortened = StringHelpers.take(visible, if (lastIndex < 0) 0 else lastIndex)
                    var end = StringHelpers.lastIndex(shortened)
                    while (true) {
                        val head: String
                        if (-1 < end) {
                            val ch = shortened[end]
                            if (Character.isWhitespace(ch) || ch == '.') {
                                end--
                                continue
                            }
                            end++
                            head = shortened.substring(0, end)
                        } else {
                            head = ""
                        }
                        displayText = head + "\u2026"
                        break
                    }
                }
                if (!(1.0f > 0.0f)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
                }
                val textBoxModifier = androidx.compose.animation.b_2.a(textModifier.then(LayoutWeightElement(1.0f, true)))
                // Expanded text gets an unlimited line count, while collapsed text is limited to
                // maxLines.
                val lines = if (isExpanded(expanded)) Int.MAX_VALUE else maxLines
                composer.startReplaceGroup(1140470199)
                // TextLayoutCheck is rebuilt when any of the three state objects compares changed,
                // or when maxLines' slot (0x70 in dirty1) holds 32.
                val layoutInvalid = composer.changed(expanded) or composer.changed(truncatable) or composer.changed(cut) or
                    ((dirty1 and 0x70) == 32)
                var layoutValue = composer.rememberedValue()
                if (layoutInvalid || layoutValue == empty) {
                    layoutValue = TextLayoutCheck(maxLines, expanded, truncatable, cut)
                    composer.updateRememberedValue(layoutValue)
                }
                val onTextLayout = layoutValue as (Any?) -> Unit
                composer.endGroup(false)
                StyledText.text(
                    displayText, textBoxModifier, color, fontSize, null, null, fontFamily, letterSpacing, null, null,
                    lineHeight, 0, false, lines, 0, onTextLayout, style, composer,
                    (dirty shr 3 and 0xfffff80) or (dirty1 shl 27 and 0x70000000),
                    (dirty1 shr 6 and 0xe) or (dirty1 shl 9 and 0x380000), 22528
                )
                composer.startReplaceGroup(1140480354)
                // The icon part is emitted only while truncatable is true. It adds a spacer, then
                // a box holding an icon button.
                if (truncatable.getValue() as Boolean) {
                    SpacerSupport.spacer(composer, androidx.compose.foundation.layout.c_2.l(root, 16f))
                    val element = VerticalAlignElement()
                    composer.startReplaceableGroup(733328855)
                    val boxPolicy = BoxSupport.boxPolicy(AlignmentValues.topStart, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentLocalMap()
                    val boxConstructor = NodeSetters.constructor
                    val boxContent = LayoutSupport.materializerOf(element)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeValue(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                    RuntimeHelpers.setNodeValue(composer, boxLocalMap, NodeSetters.setLocalMap)
                    val boxSetKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        ComposeHelpers.setKeyHash(boxKeyHash, composer, boxKeyHash, boxSetKeyHash)
                    }
                    ComposeHelpers.materialize(0, boxContent, NodeUpdater(composer), composer, 2058660585)
                    val iconModifier = androidx.compose.foundation.layout.c_2.i(
                        androidx.compose.foundation.layout.a_2.a.a(root, AlignmentValues.centerEnd), 24f
                    )
                    composer.startReplaceGroup(-859483706)
                    // The icon toggle uses the same rebuild keys as the row toggle and differs
                    // from it only in the last ExpandToggle argument, 1 instead of 0.
                    val iconInvalid = composer.changed(expanded) or (callbackDirty == 1048576) or composer.changed(cut)
                    var iconToggleValue = composer.rememberedValue()
                    if (iconInvalid || iconToggleValue == empty) {
                        iconToggleValue = ExpandToggle(onExpandedChange, expanded, cut, 1)
                        composer.updateRememberedValue(iconToggleValue)
                    }
                    val onIconToggle = iconToggleValue as () -> Unit
                    composer.endGroup(false)
                    MaterialComponents.iconButton(
                        onIconToggle, iconModifier, false, null, null,
                        ComposableBlocks.block(-719968721, ExpandIcon(expanded, 2), composer), composer, 196608, 28
                    )
                    GroupSupport.endGroups(composer, false, true, false, false)
                }
                GroupSupport.endGroups(composer, false, false, true, false)
                composer.endGroup(false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ExpandableTextRestart(
                    text, modifier, textModifier, color, fontSize, fontFamily, letterSpacing, maxLines, lineHeight,
                    style, expandedInitially, cutIndex, onExpandedChange, changed, changed1
                )
            }
        }

        @JvmStatic
        fun isExpanded(state: MutableValue): Boolean {
            // Reads the state's value and casts it to Boolean. A state holding anything else
            // throws ClassCastException.
            return state.getValue() as Boolean
        }

        // Renders bytes as a C-style escaped string. Quote, apostrophe and backslash get a
        // backslash prefix, codes 7 to 13 get their letter escapes, printable ASCII from 32 to 126
        // is copied as is, and every other byte becomes a three-digit octal escape. The loop
        // covers each index below d() and reads each value with b(index). Example: bytes 'A', 10
        // and 0xFF render as A\n\377.
        @JvmStatic
        fun escapeBytes(bytes: R1_2): String {
            val builder = StringBuilder(bytes.d())
            for (index in 0 until bytes.d()) {
                // Converting the byte to Int sign-extends it, so byte 0xFF becomes -1. The octal
                // digits below mask off 2, 3 and 3 bits, which turns -1 into \377 rather than a
                // negative number.
                val value = bytes.b(index).toInt()
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        if (value >= 32 && value <= 126) {
                            builder.append(value.toChar())
                        } else {
                            // Octal escape.
                            builder.append('\\')
                            // 48 is the code of '0', so each masked bit group becomes one octal
                            // digit, from high to low. Example: byte 27 gives the digits 0, 3, 3,
                            // written as \033.
                            builder.append(((value ushr 6 and 3) + 48).toChar())
                            builder.append(((value ushr 3 and 7) + 48).toChar())
                            builder.append(((value and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun createFontSpec(resId: Int, weight: FontWeightValue): FontWeightSpec {
            // Pairs the resource id and weight with a new, empty VariationSettings.
            return FontWeightSpec(resId, weight, VariationSettings())
        }

        // Composable that shows content in a popup positioned by a HandlePositionProvider built
        // from corner and anchor. The provider is remembered and rebuilt only when corner or
        // anchor compares changed, so the popup keeps one positioning object across
        // recompositions. content's dirty slot is shifted from 0x380 up to 0x1c00 for
        // Popups.popup.
        @JvmStatic
        fun AnchoredPopup(
            anchor: OffsetProvider,
            corner: HandleCorner,
            content: ComposableBlock,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(345017889)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(anchor)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(corner)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
            }
            // Skipping needs bit 0 clear and all three slots at their unchanged markers, the
            // pattern 146 under mask 0x2db.
            if ((dirty and 0x2db) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val shifted = dirty shl 3
                composer.startReplaceableGroup(511388516)
                val invalid = composer.changed(corner) or composer.changed(anchor)
                var provider = composer.rememberedValue()
                if (invalid || provider == ComposerMarkers.empty) {
                    provider = HandlePositionProvider(corner, anchor)
                    composer.updateRememberedValue(provider)
                }
                composer.endGroup(false)
                Popups.popup(provider as HandlePositionProvider, null, PopupSettings(15), content, composer, (shifted and 0x1c00) or 0x180, 2)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HandlePopupRestart(anchor, corner, content, changed, 0)
            }
        }

        // Composable row showing a title and a text button labelled by FiltersLabel. The row click
        // and the button click are FilterAction wrappers around onShowFiltersChangeView, using
        // actions 20 and 21. Each is remembered on the first composition only, and later
        // compositions keep the instance created then. The layout is built from ModifierRoot. The
        // modifier argument reaches only the restart object, and only after a skipped call.
        @JvmStatic
        fun FiltersChangeButton(
            filters: Filters,
            onShowFiltersChangeView: () -> Unit,
            modifier: ModifierRoot?,
            composer: UiComposer,
            changed: Int
        ) {
            var resolvedModifier = modifier
            composer.startRestartGroup(700711212)
            // Only filters is compared here. 0x180 marks the modifier slot, and the callback's
            // unchanged bit (16) has to come from the caller's changed for the body to skip.
            if (((changed or (if (composer.changed(filters)) 4 else 2) or 0x180) and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val root = ModifierRoot.instance
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                val backgroundModifier = androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.e(
                        SharedExtensions.clip(
                            androidx.compose.foundation.layout.b_2.j(root, 8f, 0.0f, 2),
                            RoundedShapes.rounded(12f)
                        ).then(androidx.compose.foundation.layout.c_2.a), 44f
                    ),
                    (composer.consume(ColorSchemes.localColors) as ColorPalette).fieldBackground,
                    GraphicsSupport.rectangleShape
                )
                composer.startReplaceGroup(-1831599349)
                var clickValue = composer.rememberedValue()
                val empty = ComposerMarkers.empty
                // The keyless remember: clickValue is created only when the slot is empty, so it
                // keeps the callback captured on first composition.
                if (clickValue == empty) {
                    clickValue = FilterAction(20, onShowFiltersChangeView)
                    composer.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                composer.endGroup(false)
                val padding = 16f
                val rowModifier = androidx.compose.foundation.layout.b_2.l(
                    androidx.compose.foundation.a_2.e(7, backgroundModifier, onClick, false),
                    padding, 0.0f, padding, 0.0f, 10
                )
                val vertical = AlignmentValues.centerVertically
                composer.startReplaceableGroup(693286680)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, vertical, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val constructor = NodeSetters.constructor
                val content = LayoutSupport.materializerOf(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.materialize(0, content, NodeUpdater(composer), composer, 2058660585)
                val title = StringResources.stringResource(2131820735, composer)
                // resolvedModifier becomes ModifierRoot after a full composition, and that is what
                // the restart object receives.
                resolvedModifier = root
                TextSupport.titleText(title, null, 0L, null, null, 0, false, 0, 0, null, composer, 0, 8190)
                val weight = 1.0f
                if (!(1.0f > 0.0f)) {
                    val message = ComposeHelpers.concat("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                SpacerSupport.spacer(composer, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
                composer.startReplaceGroup(-1231780342)
                var showValue = composer.rememberedValue()
                if (showValue == empty) {
                    showValue = FilterAction(21, onShowFiltersChangeView)
                    composer.updateRememberedValue(showValue)
                }
                val onShow = showValue as () -> Unit
                composer.endGroup(false)
                MaterialComponents.textButton(
                    onShow, null, false, null, null, null, null,
                    ComposableBlocks.block(-972381107, FiltersLabel(filters, context, 4), composer), composer,
                    805306368, 510
                )
                GroupSupport.endGroups(composer, false, true, false, false)
            }
            val finalModifier = resolvedModifier
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = FiltersRestart(filters, onShowFiltersChangeView, finalModifier, changed, 7)
            }
        }

        // Composable modal sheet holding SheetContent for state. The selection is copied into a
        // remembered MutableValue on first composition and never re-seeded, so later changes of
        // state.selection do not replace it. Dismissal goes through a remembered FilterAction(19)
        // that is rebuilt when onDismissRequest's slot reports changed. A spacer sized from the
        // navigation-bar bottom inset follows the sheet.
        @JvmStatic
        fun SelectionDialog(
            state: ListingViewState,
            onDismissRequest: () -> Unit,
            onRequestAction: (Any?) -> Unit,
            modifier: ModifierRoot?,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-64306318)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismissRequest)) 32 else 16)
            }
            // 0xc00 marks the modifier slot as settled without asking the composer. The skip test
            // then needs every slot to be at its unchanged marker.
            val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onRequestAction)) 256 else 128) else dirty) or 0xc00
            val resolvedModifier: ModifierRoot?
            if ((dirtyAll and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                resolvedModifier = ModifierRoot.instance
                val sheetState = MaterialComponents.rememberSheetState(composer, 6, 2)
                composer.startReplaceGroup(-1170737518)
                var selectionValue = composer.rememberedValue()
                val empty = ComposerMarkers.empty
                if (selectionValue == empty) {
                    selectionValue = RuntimeHelpers.stateOf(state.selection, EqualityPolicy.structural)
                    composer.updateRememberedValue(selectionValue)
                }
                val selection = selectionValue as MutableValue
                composer.endGroup(false)
                composer.startReplaceableGroup(1596175702)
                val insets = InsetsSupport.current(composer)
                composer.endGroup(false)
                var bottomPadding = InsetsPadding.asPadding(insets.navigationBars, composer).bottom()
                // When the navigation-bar inset reports 0, the padding falls back to 96.
                if (DpSupport.equal(bottomPadding, 0f)) {
                    bottomPadding = 96f
                }
                val sheetColor = (composer.consume(ColorSchemes.localColors) as ColorPalette).sheetBackground
                val windowInsets = SheetStyles.windowInsets(composer)
                val fill: FillElement = androidx.compose.foundation.layout.c_2.b
                composer.startReplaceGroup(-1170728552)
                val dismissChanged = if ((dirtyAll and 0x70) == 32) 1 else 0
                var dismissValue = composer.rememberedValue()
                if (dismissChanged != 0 || dismissValue == empty) {
                    dismissValue = FilterAction(19, onDismissRequest)
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as () -> Unit
                composer.endGroup(false)
                MaterialComponents.modalSheet(
                    onDismiss, fill, sheetState, 0.0f, null, sheetColor, 0L, 0.0f, 0L, SheetHandle.instance, windowInsets, null,
                    ComposableBlocks.block(-1018308849, SheetContent(state, onRequestAction, onDismissRequest, selection), composer),
                    composer, 805306416, 2520
                )
                SpacerSupport.spacer(composer, androidx.compose.foundation.layout.c_2.e(resolvedModifier, bottomPadding))
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SelectionDialogRestart(state, onDismissRequest, onRequestAction, resolvedModifier, changed, 0)
            }
        }

        // Composable showing at most one bond-type icon, plus the ForQualified icon when it
        // applies. Markers are gathered in the fixed order Subordinated, Convertible, Structured,
        // and only the first is drawn. With two or more markers the icon sits in a front box
        // stacked over a bordered back box. With exactly one it sits in a single bordered box, and
        // with none nothing is drawn for them. If bondInfo.isForQualified() is true, the
        // ForQualified icon follows in its own box.
        @JvmStatic
        fun BondTypeIcons(bondInfo: BondInfo, modifier: ModifierRoot?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-99645307)
            val resolvedModifier: ModifierRoot?
            if ((((if ((changed and 6) == 0) changed or (if (composer.changedInstance(bondInfo)) 4 else 2) else changed) or 0x30) and 0x13) == 18 &&
                composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                resolvedModifier = ModifierRoot.instance
                val markers = ArrayList<BondMarker>()
                // Each flag is read from ListedBond.bond, PlacedBond.bond or DraftBond.details.
                // Any other kind throws BranchMismatchException, and the kind check is repeated
                // for each of the three flags.
                val kind = bondInfo.kind
                val isListed = kind is ListedBond
                val subordinated: Boolean
                if (isListed) {
                    subordinated = (kind as ListedBond).bond.subordinated
                } else if (kind !is PlacedBond) {
                    if (kind !is DraftBond) {
                        throw BranchMismatchException()
                    }
                    subordinated = kind.details.subordinated
                } else {
                    subordinated = kind.bond.subordinated
                }
                if (subordinated) {
                    markers.add(BondMarker.Subordinated)
                }
                val convertible: Boolean
                if (isListed) {
                    convertible = (kind as ListedBond).bond.convertible
                } else if (kind !is PlacedBond) {
                    if (kind !is DraftBond) {
                        throw BranchMismatchException()
                    }
                    convertible = kind.details.convertible
                } else {
                    convertible = kind.bond.convertible
                }
                if (convertible) {
                    markers.add(BondMarker.Convertible)
                }
                val structured: Boolean
                if (isListed) {
                    structured = (kind as ListedBond).bond.structured
                } else if (kind !is PlacedBond) {
                    if (kind !is DraftBond) {
                        throw BranchMismatchException()
                    }
                    structured = kind.details.structured
                } else {
                    structured = kind.bond.structured
                }
                if (structured) {
                    markers.add(BondMarker.Structured)
                }
                // Example: a bond that is subordinated and structured gives [Subordinated,
                // Structured]. The size test below picks the stacked layout, and the Subordinated
                // icon is the one shown.
                val first = ListHelpers.firstOrNull(markers) as BondMarker?
                composer.startReplaceGroup(101997962)
                val center = AlignmentValues.center
                val boxScope = androidx.compose.foundation.layout.a_2.a
                val topStart = AlignmentValues.topStart
                if (first != null) {
                    if (markers.size > 1) {
                        // Several markers: the first icon on top of a stacked frame.
                        composer.startReplaceGroup(-1132987165)
                        val widthModifier = androidx.compose.foundation.layout.c_2.l(resolvedModifier, 24f)
                        val side = 20f
                        val stackModifier = androidx.compose.foundation.layout.c_2.e(widthModifier, side)
                        composer.startReplaceableGroup(733328855)
                        val stackPolicy = BoxSupport.boxPolicy(topStart, false, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val stackKeyHash = composer.compoundKeyHash
                        val stackLocalMap = composer.currentLocalMap()
                        val constructor = NodeSetters.constructor
                        val stackContent = LayoutSupport.materializerOf(stackModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        // The measure-policy and local-map setters are fetched once here and
                        // reused for the front box below.
                        val setMeasurePolicy = NodeSetters.setMeasurePolicy
                        RuntimeHelpers.setNodeValue(composer, stackPolicy, setMeasurePolicy)
                        val setLocalMap = NodeSetters.setLocalMap
                        RuntimeHelpers.setNodeValue(composer, stackLocalMap, setLocalMap)
                        val setKeyHash = NodeSetters.setCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != stackKeyHash) {
                            ComposeHelpers.setKeyHash(stackKeyHash, composer, stackKeyHash, setKeyHash)
                        }
                        ComposeHelpers.materialize(0, stackContent, NodeUpdater(composer), composer, 2058660585)
                        val backModifier = boxScope.b(resolvedModifier)
                        val borderWidth = 0.5f
                        val colors = ColorSchemes.localColors
                        val outline = (composer.consume(colors) as ColorPalette).outline
                        val corner = 6f
                        BoxSupport.box(BondUiSupport.border(backModifier, borderWidth, outline, RoundedShapes.rounded(corner)), composer, 0)
                        val frontModifier = androidx.compose.foundation.layout.c_2.i(
                            BondUiSupport.border(
                                androidx.compose.foundation.a_2.a(
                                    androidx.compose.foundation.layout.c_2.i(resolvedModifier, side),
                                    (composer.consume(colors) as ColorPalette).fieldBackground,
                                    GraphicsSupport.rectangleShape
                                ),
                                borderWidth,
                                (composer.consume(colors) as ColorPalette).outline,
                                RoundedShapes.rounded(corner)
                            ), side
                        )
                        composer.startReplaceableGroup(733328855)
                        val frontPolicy = BoxSupport.boxPolicy(topStart, false, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val frontKeyHash = composer.compoundKeyHash
                        val frontLocalMap = composer.currentLocalMap()
                        val frontContent = LayoutSupport.materializerOf(frontModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.setNodeValue(composer, frontPolicy, setMeasurePolicy)
                        RuntimeHelpers.setNodeValue(composer, frontLocalMap, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != frontKeyHash) {
                            ComposeHelpers.setKeyHash(frontKeyHash, composer, frontKeyHash, setKeyHash)
                        }
                        ComposeHelpers.materialize(0, frontContent, NodeUpdater(composer), composer, 2058660585)
                        val iconModifier = boxScope.a(androidx.compose.foundation.layout.c_2.c, center)
                        IconView.icon(
                            PainterSupport.painterResource(first.icon().resId(), composer), "Type image", iconModifier,
                            (composer.consume(colors) as ColorPalette).primaryText, composer, 48, 0
                        )
                        GroupSupport.endGroups(composer, false, true, false, false)
                        GroupSupport.endGroups(composer, false, true, false, false)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1131572821)
                        val colors = ColorSchemes.localColors
                        val boxModifier = androidx.compose.foundation.layout.c_2.i(
                            BondUiSupport.border(
                                resolvedModifier, 0.5f, (composer.consume(colors) as ColorPalette).outline,
                                RoundedShapes.rounded(6f)
                            ), 20f
                        )
                        composer.startReplaceableGroup(733328855)
                        val boxPolicy = BoxSupport.boxPolicy(topStart, false, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentLocalMap()
                        val constructor = NodeSetters.constructor
                        val content = LayoutSupport.materializerOf(boxModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.setNodeValue(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                        RuntimeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                        val setKeyHash = NodeSetters.setCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        ComposeHelpers.materialize(0, content, NodeUpdater(composer), composer, 2058660585)
                        val iconModifier = boxScope.a(androidx.compose.foundation.layout.c_2.c, center)
                        IconView.icon(
                            PainterSupport.painterResource(first.icon().resId(), composer), "Type image", iconModifier,
                            (composer.consume(colors) as ColorPalette).primaryText, composer, 48, 0
                        )
                        GroupSupport.endGroups(composer, false, true, false, false)
                        composer.endGroup(false)
                    }
                }
                composer.endGroup(false)
                if (bondInfo.isForQualified()) {
                    val boxModifier = androidx.compose.foundation.layout.c_2.i(resolvedModifier, 20f)
                    composer.startReplaceableGroup(733328855)
                    val boxPolicy = BoxSupport.boxPolicy(topStart, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val constructor = NodeSetters.constructor
                    val content = LayoutSupport.materializerOf(boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeValue(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                    RuntimeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.materialize(0, content, NodeUpdater(composer), composer, 2058660585)
                    IconView.icon(
                        PainterSupport.painterResource(BondMarker.ForQualified.icon().resId(), composer), "Qualified image",
                        boxScope.a(resolvedModifier, center).then(androidx.compose.foundation.layout.c_2.c), 0L, composer, 48, 8
                    )
                    GroupSupport.endGroups(composer, false, true, false, false)
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart object gets resolvedModifier, which is ModifierRoot after a full
                // composition and the original modifier after a skip.
                scope.updateBlock = BondMarkersRestart(changed, 2, bondInfo, resolvedModifier)
            }
        }

        // Composable column with an optional subtitle, the title and a badge row. Short names
        // replace the full name and hide the subtitle. A bond in default places the weighted title
        // next to the InDefault icon in a row spaced by 4, aligned to the bottom with short names
        // and centred otherwise. The final row holds the badge label on badge.background, the
        // bordered status-code box and BondTypeIcons.
        @JvmStatic
        fun BondTitle(bondInfo: BondInfo, bondNames: BondNames, modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-174367927)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(bondInfo)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(bondNames)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // A null subtitle becomes an empty string, so the caption never receives null.
                var subtitle = BondInfo.subtitleOf(bondInfo)
                if (subtitle == null) {
                    subtitle = ""
                }
                val shortNames = bondNames.showShortNames
                val title = if (shortNames) bondInfo.shortName() else BondInfo.fullNameOf(bondInfo).text
                val inDefault = bondInfo.isInDefault()
                var badge = bondInfo.badge
                // A null badge falls back to StatusBadge.none, whose label and background are
                // still drawn in the badge box.
                if (badge == null) {
                    badge = StatusBadge.none
                }
                // Long titles get a smaller font.
                val titleSize: Long
                // Size table by title length: under 21 characters gives 16sp text on 20sp lines,
                // 21 to 40 gives 14 on 18, and 41 or more gives 12 on 16. Example: a 30-character
                // title uses 14sp on 18sp lines.
                if (title.length < 21) {
                    titleSize = UnitConversions.sp(16)
                } else {
                    val length = title.length
                    if (21 <= length && length < 41) {
                        titleSize = UnitConversions.sp(14)
                    } else {
                        titleSize = UnitConversions.sp(12)
                    }
                }
                val titleLineHeight: Long
                if (title.length < 21) {
                    titleLineHeight = UnitConversions.sp(20)
                } else {
                    val length = title.length
                    if (21 <= length && length < 41) {
                        titleLineHeight = UnitConversions.sp(18)
                    } else {
                        titleLineHeight = UnitConversions.sp(16)
                    }
                }
                val start = AlignmentValues.start
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, start, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentLocalMap()
                val constructor = NodeSetters.constructor
                val columnContent = LayoutSupport.materializerOf(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                RuntimeHelpers.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                RuntimeHelpers.setNodeValue(composer, columnLocalMap, setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeHelpers.setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeHelpers.materialize(0, columnContent, NodeUpdater(composer), composer, 2058660585)
                composer.startReplaceGroup(1139609842)
                // The subtitle caption is composed only for full names. It sits inside its own
                // replace group, so toggling short names swaps this group cleanly.
                if (!shortNames) {
                    TextSupport.captionText(
                        subtitle, null, (composer.consume(ColorSchemes.localColors) as ColorPalette).secondaryText,
                        null, null, 2, false, 0, 0, null, composer, 12582912, 8058
                    )
                }
                composer.endGroup(false)
                val centerVertically = AlignmentValues.centerVertically
                val root = ModifierRoot.instance
                if (inDefault) {
                    composer.startReplaceGroup(968457237)
                    val spacing = Arrangements.spacedBy(4f)
                    val vertical = if (shortNames) AlignmentValues.bottom else centerVertically
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = RowPolicies.rowPolicy(spacing, vertical, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentLocalMap()
                    val rowContent = LayoutSupport.materializerOf(root)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                    RuntimeHelpers.setNodeValue(composer, rowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeHelpers.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    ComposeHelpers.materialize(0, rowContent, NodeUpdater(composer), composer, 2058660585)
                    val baseStyle = composer.consume(LocalTextStyleHolder.local) as TextStyleSpec
                    val bold = FontWeightValue.bold
                    val titleStyle = TextStyleSpec.copyOf(
                        baseStyle, (composer.consume(ColorSchemes.localColors) as ColorPalette).primaryText, titleSize, bold,
                        null, null, 0L, null, 0, titleLineHeight, null, null, 16646136
                    )
                    if (!(1.0f > 0.0f)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
                    }
                    BasicTextSupport.basicText(
                        title, androidx.compose.foundation.layout.c_2.n(LayoutWeightElement(1.0f, false), null, 3),
                        titleStyle, null, 2, false, 4, 0, composer, 1597440, 424
                    )
                    val iconModifier = androidx.compose.foundation.layout.c_2.i(root, 16f)
                    IconView.icon(
                        PainterSupport.painterResource(BondMarker.InDefault.icon().resId(), composer), "default image",
                        iconModifier, ColorValues.unspecified, composer, 3504, 0
                    )
                    GroupSupport.endGroups(composer, false, true, false, false)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(969680776)
                    val baseStyle = composer.consume(LocalTextStyleHolder.local) as TextStyleSpec
                    val bold = FontWeightValue.bold
                    val titleStyle = TextStyleSpec.copyOf(
                        baseStyle, (composer.consume(ColorSchemes.localColors) as ColorPalette).primaryText, titleSize, bold,
                        null, null, 0L, null, 0, titleLineHeight, null, null, 16646136
                    )
                    BasicTextSupport.basicText(
                        title, androidx.compose.foundation.layout.c_2.n(root, null, 3), titleStyle, null, 2, false, 4, 0,
                        composer, 1597488, 424
                    )
                    composer.endGroup(false)
                }
                val spacing = Arrangements.spacedBy(4f)
                composer.startReplaceableGroup(693286680)
                val rowPolicy = RowPolicies.rowPolicy(spacing, centerVertically, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentLocalMap()
                val rowContent = LayoutSupport.materializerOf(root)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeValue(composer, rowLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeHelpers.materialize(0, rowContent, NodeUpdater(composer), composer, 2058660585)
                val corner = 6f
                val badgeModifier = androidx.compose.foundation.a_2.a(
                    SharedExtensions.clip(root, RoundedShapes.rounded(corner)), badge.background, GraphicsSupport.rectangleShape
                )
                composer.startReplaceableGroup(733328855)
                val topStart = AlignmentValues.topStart
                val badgePolicy = BoxSupport.boxPolicy(topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val badgeKeyHash = composer.compoundKeyHash
                val badgeLocalMap = composer.currentLocalMap()
                val badgeContent = LayoutSupport.materializerOf(badgeModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, badgePolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeValue(composer, badgeLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                    ComposeHelpers.setKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
                }
                ComposeHelpers.materialize(0, badgeContent, NodeUpdater(composer), composer, 2058660585)
                val verticalPadding = 2f
                val labelModifier = androidx.compose.foundation.layout.b_2.i(root, corner, verticalPadding)
                val colors = ColorSchemes.localColors
                val labelColor = (composer.consume(colors) as ColorPalette).onAccent
                TextSupport.labelText(badge.label, labelModifier, labelColor, null, null, 0, false, 0, 0, null, composer, 48, 8184)
                GroupSupport.endGroups(composer, false, true, false, false)
                val statusModifier = androidx.compose.foundation.layout.c_2.i(
                    BondUiSupport.border(root, 0.5f, (composer.consume(colors) as ColorPalette).outline, RoundedShapes.rounded(corner)),
                    20f
                )
                composer.startReplaceableGroup(733328855)
                val statusPolicy = BoxSupport.boxPolicy(topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val statusKeyHash = composer.compoundKeyHash
                val statusLocalMap = composer.currentLocalMap()
                val statusContent = LayoutSupport.materializerOf(statusModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, statusPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeValue(composer, statusLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != statusKeyHash) {
                    ComposeHelpers.setKeyHash(statusKeyHash, composer, statusKeyHash, setKeyHash)
                }
                ComposeHelpers.materialize(0, statusContent, NodeUpdater(composer), composer, 2058660585)
                val codeModifier = androidx.compose.foundation.layout.b_2.i(root, corner, verticalPadding)
                val status = bondInfo.status()
                val code: String?
                if (status != null) {
                    code = status.code
                } else {
                    code = null
                }
                // A null status shows an empty code label, and its bordered box is still drawn.
                TextSupport.labelText(code ?: "", codeModifier, 0L, null, null, 0, false, 0, 0, null, composer, 48, 8188)
                GroupSupport.endGroups(composer, false, true, false, false)
                // Only bondInfo's slot (dirty and 0xe) is forwarded, and BondTypeIcons gets null
                // for its modifier.
                BondTypeIcons(bondInfo, null, composer, dirty and 0xe)
                GroupSupport.endGroups(composer, false, true, false, false)
                GroupSupport.endGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = BondTitleRestart(bondInfo, bondNames, modifier, changed, 0)
            }
        }

        // Composable selection handle shown through AnchoredPopup. It works out which way the
        // handle points from isStartHandle, the resolved direction and whether the handles have
        // crossed. It maps that to HandleCorner.TopRight or TopLeft, and passes a HandleContent
        // carrying the current toolbar reference as the popup content.
        @JvmStatic
        fun SelectionHandle(
            handle: HandleReference,
            isStartHandle: Boolean,
            direction: ResolvedDirection,
            handlesCrossed: Boolean,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-626955031)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(handle)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedFlag(isStartHandle)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(direction)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedFlag(handlesCrossed)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            if ((0xb6db and dirty) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                var pointsLeft = false
                val rtl = ResolvedDirection.Rtl
                val ltr = ResolvedDirection.Ltr
                // A start handle points left for Ltr uncrossed or Rtl crossed. An end handle
                // points left for Ltr crossed or Rtl uncrossed. Example: a start handle with Ltr
                // and no crossing gets TopRight. Any other direction value gives a start handle
                // TopLeft and an end handle TopRight.
                if (isStartHandle) {
                    if (direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed) {
                        pointsLeft = true
                    }
                } else if ((direction != ltr || handlesCrossed) && (direction != rtl || !handlesCrossed)) {
                    pointsLeft = true
                }
                val corner = if (pointsLeft) HandleCorner.TopRight else HandleCorner.TopLeft
                val toolbar = composer.consume(PlatformLocals.localToolbar) as ToolbarRef
                // The flags forward handle's slot (dirty and 0xe) into the anchor slot and mark
                // the content slot with 0x180.
                AnchoredPopup(
                    handle, corner,
                    ComposableBlocks.blockOf(composer, 1868300064, HandleContent(toolbar, modifier, pointsLeft, handle, isStartHandle)),
                    composer, (dirty and 0xe) or 0x180
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SelectionHandleRestart(handle, isStartHandle, direction, handlesCrossed, modifier, changed)
            }
        }

        // Composable spacer whose modifier is c_2.j applied with HandleSizes.width and height,
        // then composed with a HandleDraw built from offsetSource and isStartHandle. All three
        // parameters are always compared, and skipping needs the pattern 146 under 0x2db.
        @JvmStatic
        fun ToggleRow(modifier: UiModifier, offsetSource: HandleOffsetSource, isStartHandle: Boolean, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(2111672474)
            if ((((if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changedInstance(offsetSource)) 32 else 16) or
                    (if (composer.changedFlag(isStartHandle)) 256 else 128)) and 0x2db) == 146 && composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                SpacerSupport.spacer(
                    composer,
                    ComposedModifier.composed(
                        androidx.compose.foundation.layout.c_2.j(modifier, HandleSizes.width, HandleSizes.height),
                        HandleDraw(offsetSource, isStartHandle)
                    )
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HandleSpacerRestart(modifier, offsetSource, isStartHandle, changed)
            }
        }

        // Composable weighted box, filled with color, that runs onClick and centres content. The
        // weight argument is not read for layout: the box always uses weight 1 with fill.
        // resolvedWeight becomes 1.0 after a full composition, so the restart object carries 1.0
        // then and the original weight only after a skip.
        @JvmStatic
        fun ClickableBox(color: Long, weight: Float, onClick: () -> Unit, content: ComposableBlock, composer: UiComposer, changed: Int) {
            var resolvedWeight = weight
            val rowScope = RowScopeValue.instance
            composer.startRestartGroup(1600924164)
            val dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(rowScope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // 0x180 marks the weight slot as settled, so weight is never compared.
            var dirtyAll = (if ((changed and 0x70) == 0) dirty or (if (composer.changedLong(color)) 32 else 16) else dirty) or 0x180
            if ((changed and 0x1c00) == 0) {
                dirtyAll = dirtyAll or (if (composer.changedInstance(onClick)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composer.changedInstance(content)) 16384 else 8192)
            }
            if ((0xb6db and dirtyAll) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (!(1.0f > 0.0f)) {
                    val message = ComposeHelpers.concat("invalid weight ", 1.0f, "; It must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                val backgroundModifier = androidx.compose.foundation.a_2.a(
                    rowScope.weight(androidx.compose.foundation.layout.c_2.b, 1.0f, true), color, GraphicsSupport.rectangleShape
                )
                composer.startReplaceableGroup(-881902308)
                // ClickWrapper is rebuilt when onClick's slot (0x1c00) holds 2048.
                val clickChanged = if ((dirtyAll and 0x1c00) == 2048) 1 else 0
                var clickValue = composer.rememberedValue()
                if (clickChanged != 0 || clickValue == ComposerMarkers.empty) {
                    clickValue = ClickWrapper(1, onClick)
                    composer.updateRememberedValue(clickValue)
                }
                val onClickValue = clickValue as () -> Unit
                composer.endGroup(false)
                val clickableModifier = androidx.compose.foundation.a_2.e(7, backgroundModifier, onClickValue, false)
                val center = AlignmentValues.center
                composer.startReplaceableGroup(733328855)
                val boxPolicy = BoxSupport.boxPolicy(center, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val constructor = NodeSetters.constructor
                val boxContent = LayoutSupport.materializerOf(clickableModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.materialize(0, boxContent, NodeUpdater(composer), composer, 2058660585)
                // content receives its own slot, moved down from bits 13..15 into 0xe.
                content.invoke(composer, dirtyAll shr 12 and 0xe)
                composer.endGroup(false)
                composer.endGroup(true)
                composer.endGroup(false)
                composer.endGroup(false)
                resolvedWeight = 1.0f
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ClickableBoxRestart(color, resolvedWeight, onClick, content, changed)
            }
        }

        @JvmStatic
        fun beginTraceSection(name: String) {
            // Names longer than 127 characters are cut to their first 127, because
            // Trace.beginSection rejects longer section names. Example: a 200-character name is
            // traced under its first 127 characters.
            Trace.beginSection(if (name.length > 127) name.substring(0, 127) else name)
        }

        // Validates a half-open range from fromIndex to toIndex against size. Bounds are checked
        // first, so (2, 5, 4) throws IndexOutOfBoundsException. An inverted but in-bounds range
        // such as (3, 2, 5) throws IllegalArgumentException, and an empty range like (0, 0, 0)
        // passes.
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size)
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(TextFormat.joinPair(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
            }
        }

        // Flattens every array value of the object into one set of ints. Each key must map to an
        // array, or getJSONArray throws JSONException. Elements go through toIntArray, so values
        // that cannot be read as numbers count as 0. Example: {"a":[1,2],"b":[2,3]} gives {1, 2,
        // 3}.
        @JvmStatic
        @Throws(JSONException::class)
        fun parseIntSet(json: JSONObject): Set<*> {
            val list = ArrayList<Int>()
            val iterator: Iterator<String> = json.keys()
            while (iterator.hasNext()) {
                val jsonArray = json.getJSONArray(iterator.next())
                val values = toIntArray(jsonArray)
                val length = values.size
                var index = 0
                while (index < length) {
                    val value = values[index]
                    index++
                    list.add(Integer.valueOf(value))
                }
            }
            return ListHelpers.toSet(list)
        }

        // Reads the width from the high 32 bits and the height from the low 32 bits of size, and
        // keeps each within the matching minimum and maximum of constraints. It then packs the
        // pair with IntSizes.pack. Example: size 500×20 under width 0..300 and height 40..100
        // gives 300×40.
        @JvmStatic
        fun constrainSize(constraints: Long, size: Long): Long {
            return IntSizes.pack(
                RangeSupport.coerceIn((size shr 32).toInt(), ConstraintsBits.minWidth(constraints), ConstraintsBits.maxWidth(constraints)),
                RangeSupport.coerceIn((size and 0xffffffffL).toInt(), ConstraintsBits.minHeight(constraints), ConstraintsBits.maxHeight(constraints))
            )
        }

        // Narrows other to fit inside constraints. Each of other's four bounds is brought into the
        // range of the same axis of constraints, and the result is validated again by
        // createConstraints. Example: constraints width 100..200 with other 150..300 gives
        // 150..200, while other 50..80 gives 100..100.
        @JvmStatic
        fun intersectConstraints(constraints: Long, other: Long): Long {
            return createConstraints(
                RangeSupport.coerceIn(ConstraintsBits.minWidth(other), ConstraintsBits.minWidth(constraints), ConstraintsBits.maxWidth(constraints)),
                RangeSupport.coerceIn(ConstraintsBits.maxWidth(other), ConstraintsBits.minWidth(constraints), ConstraintsBits.maxWidth(constraints)),
                RangeSupport.coerceIn(ConstraintsBits.minHeight(other), ConstraintsBits.minHeight(constraints), ConstraintsBits.maxHeight(constraints)),
                RangeSupport.coerceIn(ConstraintsBits.maxHeight(other), ConstraintsBits.minHeight(constraints), ConstraintsBits.maxHeight(constraints))
            )
        }

        @JvmStatic
        fun coerceHeight(constraints: Long, height: Int): Int {
            // Example: height 150 under height bounds 0..100 gives 100, and height -5 gives 0.
            return RangeSupport.coerceIn(height, ConstraintsBits.minHeight(constraints), ConstraintsBits.maxHeight(constraints))
        }

        @JvmStatic
        fun coerceWidth(constraints: Long, width: Int): Int {
            // Example: width 40 under width bounds 60..Int.MAX_VALUE gives 60.
            return RangeSupport.coerceIn(width, ConstraintsBits.minWidth(constraints), ConstraintsBits.maxWidth(constraints))
        }

        // Draws into a bitmap cached on BondUiSupport and returns it. The requested side is twice
        // ceil(radius), so radius 4.3 gives 10. Over a full clear, it draws a radius-by-radius
        // rectangle at the origin and a circle of that radius centred at (radius, radius), using
        // the scope's density and layout direction. The shared draw scope's params are swapped in
        // for the drawing and restored afterwards.
        @JvmStatic
        fun createShadowBitmap(scope: DrawCacheScope, radius: Float): BitmapImage {
            val size = Math.ceil(radius.toDouble()).toFloat().toInt() * 2
            var bitmap = BondUiSupport.shadowBitmap
            var canvas = BondUiSupport.shadowCanvas
            var drawScope = BondUiSupport.shadowDrawScope
            // The cached bitmap is reused while it is large enough.
            var reuse = false
            if (bitmap != null && canvas != null) {
                val current = bitmap.bitmap
                if (size <= current.width && size <= current.height) {
                    reuse = true
                }
            }
            // A cached bitmap that is too small is replaced together with its canvas, and the new
            // pair is stored back on BondUiSupport. A reused bitmap may be larger than size×size,
            // and callers receive the whole bitmap.
            if (!reuse) {
                bitmap = GraphicsSupport.createBitmap(size, size, 1)
                BondUiSupport.shadowBitmap = bitmap
                canvas = GraphicsSupport.canvasOf(bitmap)
                BondUiSupport.shadowCanvas = canvas
            }
            // The CanvasDrawScopeImpl is created once and then shared by every call, which is why
            // its params are saved and restored around the drawing.
            if (drawScope == null) {
                drawScope = CanvasDrawScopeImpl()
                BondUiSupport.shadowDrawScope = drawScope
            }
            val layoutDirection = scope.cacheParams.layoutDirection
            val image = bitmap!!.bitmap
            val bitmapSize = GeometrySupport.size(image.width.toFloat(), image.height.toFloat())
            val params = drawScope.drawParams
            val oldDensity = params.density
            val oldLayoutDirection = params.layoutDirection
            val oldCanvas = params.canvas
            val oldSize = params.size
            params.density = scope
            params.layoutDirection = layoutDirection
            params.canvas = canvas
            params.size = bitmapSize
            canvas!!.save()
            // The clear covers drawScope.size() before the two shapes are drawn, so earlier
            // content is wiped first.
            DrawScopeSupport.drawRect(drawScope, ColorValues.clearColor, 0L, drawScope.size(), 0.0f, 58)
            DrawScopeSupport.drawRect(
                drawScope, GraphicsSupport.colorOf(4278190080L), OffsetValues.zero, GeometrySupport.size(radius, radius), 0.0f, 120
            )
            DrawScopeSupport.drawCircle(drawScope, GraphicsSupport.colorOf(4278190080L), radius, UnitConversions.offset(radius, radius), 120)
            // restore pairs with the save above. The four saved params are then written back,
            // leaving the shared draw scope as it was found.
            canvas.restore()
            params.density = oldDensity
            params.layoutDirection = oldLayoutDirection
            params.canvas = oldCanvas
            params.size = oldSize
            return bitmap
        }

        @JvmStatic
        fun createEnumEntries(entries: Array<Enum<*>>): EnumEntryList {
            // Wraps entries in a new EnumEntryList.
            return EnumEntryList(entries)
        }
    }
}
