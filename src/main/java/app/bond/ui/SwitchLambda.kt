/*
 * Packs several unrelated two-argument callbacks into one function object: the kind fixed at
 * construction picks the branch in invoke, and captured is cast to whatever that branch needs. The
 * Composer kinds take the Composer as the first argument and return Unit. Kind 1 checks a flow
 * emission's context against the collector's, and kinds 5 and 7 read or forward list state. Kind 9
 * and the default branch search text for delimiters. A kind paired with the wrong captured type
 * fails with ClassCastException at the first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalCoroutinesApi::class)

package app.bond.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toOffset
import androidx.compose.ui.unit.toSize
import content.ScreenContent
import details.DetailsContent
import entries.BondEntry
import events.ToggleEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import lists.BondListsViewModel
import model.DetailsState
import screen.ScreenState
import widgets.Label
import widgets.Placeholder

// Two-argument callback that dispatches on kind; what is captured depends on the kind.
class SwitchLambda(private val kind: Int, private val captured: Any?) : (Any?, Any?) -> Any? {

    /**
     * Takes a leading flags value and discards it, so both constructors build the same object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(flags: Int, kind: Int, captured: Any?) : this(kind, captured)

    /**
     * The return type depends on kind: Unit for the Composer, drag and toggle kinds, an Int count
     * for kind 1, a Boolean for kind 5, and a Pair of index and length, or null, for kind 9 and
     * the default branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> {
                // This branch and the other Composer branches pass updateChangedFlags(1) and
                // ignore the second argument.
                com.google.android.gms.internal.measurement.C1_2.d(
                    captured as () -> Unit,
                    first as Composer,
                    updateChangedFlags(1),
                )
                unit
            }

            1 -> {
                // Counts context elements; a Job must be the collecting job or a scope child of it
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = (captured as SafeCollector<*>).collectContext[key]
                // A Job is matched by walking its parents; any other element must be the very same
                // instance the collector's context holds, or the result becomes Int.MIN_VALUE.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParent: Job? = element as Job
                    // Climbs ScopeCoroutine parents until it reaches the collecting job or a job
                    // of another kind. Example: a ScopeCoroutine whose parent is the collecting
                    // job stops on that job and passes, while a job started separately by launch
                    // stops at once and throws below.
                    while (emissionParent != null) {
                        if (emissionParent === collectJob || emissionParent !is ScopeCoroutine<*>) {
                            break
                        }
                        emissionParent = emissionParent.parentHandle?.parent
                    }
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        )
                    }
                    // The Job counts only when the collector has one; with a null collectJob, the
                    // check passes only if the parent chain ran out to null.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Int.MIN_VALUE marks a mismatch, and later increments still leave the result
                    // far below zero.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }

            2 -> {
                ScreenContent(captured as ScreenState, first as Composer, updateChangedFlags(1))
                unit
            }

            3 -> {
                // Drag step: moves the dragged item, scrolls near the edges and looks for a swap target
                val change = first as PointerInputChange
                val dragAmount = second as Offset
                val handler = captured as R8.l_2
                change.consume()
                val state = handler.a
                state.l.value = state.l.value + dragAmount
                val draggingItem = state.d()
                if (draggingItem != null) {
                    val itemDelta = state.h(state.e())
                    state.i(itemDelta)
                    // itemOffset and itemEnd are the dragged item's top-left and bottom-right
                    // corners after adding itemDelta; they later form the Rect used in the target
                    // search.
                    val itemOffset = draggingItem.b().toOffset() + itemDelta
                    val itemSize = draggingItem.c().toSize()
                    val itemEnd = Offset(itemOffset.x + itemSize.width, itemOffset.y + itemSize.height)
                    val layout = state.a
                    val layoutInfo = layout.k()
                    val padding = state.e
                    val contentRange = layoutInfo.z(
                        when (layoutInfo.y()) {
                            Orientation.Vertical -> R8.b_2(padding.c, padding.d)
                            Orientation.Horizontal -> R8.b_2(padding.a, padding.b)
                        }
                    )
                    // In a right-to-left horizontal layout the check point starts from itemEnd
                    // minus state.p, not from itemOffset plus state.p.
                    val reversedHorizontal =
                        state.g == LayoutDirection.Rtl && state.f() == Orientation.Horizontal
                    val startOffset = if (reversedHorizontal) itemEnd - state.p else itemOffset + state.p
                    val beforePadding = com.google.android.gms.internal.measurement.C1_2.z(
                        state.f(),
                        -(layout.k().q_3 as w.p_2).h,
                    )
                    val checkOffset = startOffset + beforePadding.toOffset()
                    var distanceToStart =
                        com.google.android.gms.internal.measurement.C1_2.C(checkOffset, state.f()) - contentRange.a
                    // Both distances are clamped at zero, so an item dragged past a content edge
                    // is treated as sitting on it.
                    if (distanceToStart < 0.0f) {
                        distanceToStart = 0.0f
                    }
                    var distanceToEnd =
                        contentRange.b - com.google.android.gms.internal.measurement.C1_2.C(checkOffset, state.f())
                    if (distanceToEnd < 0.0f) {
                        distanceToEnd = 0.0f
                    }
                    val threshold = state.d
                    val scroller = state.f_2
                    // Near an edge, the value passed is (1 - clamp((d + t) / 2t, 0, 1)) * 10.
                    // Example: with t = 100, d = 0 gives 5 and d = 50 gives 2.5, so it grows as
                    // the item nears the edge and stays in (0, 5] for a positive threshold. The
                    // start edge is tested first, so it wins when both are near.
                    val scrolling = if (distanceToStart < threshold) {
                        scroller.b(
                            R8.C_2.BACKWARD,
                            (1 - ((distanceToStart + threshold) / (threshold * 2)).coerceIn(0.0f, 1.0f)) * 10,
                            R8.o_2(state, 0),
                            R8.v_2(state, null, 0),
                        )
                    } else if (distanceToEnd < threshold) {
                        scroller.b(
                            R8.C_2.FORWARD,
                            (1 - ((distanceToEnd + threshold) / (threshold * 2)).coerceIn(0.0f, 1.0f)) * 10,
                            R8.o_2(state, 1),
                            R8.v_2(state, null, 1),
                        )
                    } else {
                        // Away from both edges, it launches the R8.H block and yields false, so
                        // the swap search below may run.
                        scroller.b.launch(block = R8.H(scroller, null) as suspend CoroutineScope.() -> Unit)
                        false
                    }
                    if (state.i.e()) {
                        val scrollJob = scroller.d
                        // The swap search runs only when scroller.d is null or its b() is false,
                        // and scrolling is false.
                        if ((scrollJob == null || !scrollJob.b()) && !scrolling) {
                            val draggingRect = Rect(itemOffset, itemEnd)
                            val target = state.c(
                                draggingRect,
                                layout.k().B(),
                                R8.C_2.FORWARD,
                                A2.a_2(8, draggingItem),
                            )
                            // A found target is handed to a coroutine launched on state.b; a null
                            // target launches nothing.
                            if (target != null) {
                                state.b.launch(
                                    block = R8.u_2(draggingItem, target, state, null) as suspend CoroutineScope.() -> Unit
                                )
                            }
                        }
                        // This runs whenever state.i.e() is true, whether or not a search took
                        // place.
                        state.i.f(null)
                    }
                }
                unit
            }

            4 -> {
                DetailsContent(captured as DetailsState, first as Composer, updateChangedFlags(1))
                unit
            }

            // Reads only the second argument; true when the entry's id equals the activeId held in
            // the view model's current uiState.
            5 -> {
                val entry = second as BondEntry
                (captured as BondListsViewModel).state.uiState.value.activeId == entry.id
            }

            6 -> {
                Placeholder(captured as androidx.compose.ui.Modifier, first as Composer, updateChangedFlags(1))
                unit
            }

            7 -> {
                // Arguments arrive as checked, then index, while ToggleEvent is built with index
                // first.
                val checked = first as Boolean
                val index = second as Int
                (captured as (ToggleEvent) -> Unit).invoke(ToggleEvent(index, checked))
                unit
            }

            8 -> {
                Label(captured as String, first as Composer, updateChangedFlags(1))
                unit
            }

            9 -> {
                val sequence = first as CharSequence
                val startIndex = second as Int
                // Matches single characters case-sensitively, so a hit always has length 1.
                // Example: "a,b" with [','] from index 0 gives (1, 1).
                val index = sequence.indexOfAny(captured as CharArray, startIndex, false)
                if (index < 0) null else Pair(index, 1)
            }

            else -> {
                // Finds the first delimiter at or after startIndex; yields its index and length
                val sequence = first as CharSequence
                val startIndex = second as Int
                val delimiters = captured as List<String>
                var found: Pair<Int, String>? = null
                if (delimiters.size == 1) {
                    val delimiter = delimiters.single()
                    val index = sequence.indexOf(delimiter, startIndex)
                    if (index >= 0) {
                        found = Pair(index, delimiter)
                    }
                } else {
                    // Scans from startIndex, raised to 0 if negative, through sequence.length
                    // inclusive. At each position the first delimiter in list order wins, not the
                    // longest. Example: "x--y" with ["-", "--"] from 0 gives (1, 1).
                    val indices = IntRange(if (startIndex >= 0) startIndex else 0, sequence.length)
                    if (sequence is String) {
                        for (index in indices) {
                            val match = delimiters.firstOrNull {
                                it.regionMatches(0, sequence, index, it.length, false)
                            }
                            if (match != null) {
                                found = Pair(index, match)
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val match = delimiters.firstOrNull {
                                it.regionMatches(0, sequence, index, it.length, false)
                            }
                            if (match != null) {
                                found = Pair(index, match)
                                break
                            }
                        }
                    }
                }
                if (found != null) Pair(found.first, found.second.length) else null
            }
        }
    }
}
