/*
 * Packs nine single-argument callbacks into one function class. The constant kind picks the branch
 * in invoke, and captured holds the one object that branch works on, cast to the type it expects,
 * so a wrong type makes the cast throw. Kinds 1 and 6 turn a scroll delta into the amount actually
 * consumed: the first against an x_2 state, the second against an A_2 pager state. Both keep a
 * fractional remainder between calls. The other kinds store a node, feed a layout scope, call u_2
 * with a fixed code, search a list, set a scroller offset, test a class reference or forward an
 * event.
 */
package app.scroll

import C.u_2
import androidx.compose.ui.node.a_2
import app.builtins.ClassNames
import app.descriptors.ClassDescriptor
import app.descriptors.ClassRef
import app.layout.LayoutScope
import app.lazy.LayoutSnapshot
import app.list.BondInfoList
import app.list.ItemHandle
import app.list.PinHandle
import app.list.SearchState
import app.node.TargetNode
import app.pager.PageLayout
import app.pager.PlacedPage
import app.pager.ScrollHost
import app.resolve.ClassIds
import app.runtime.EffectScope
import app.runtime.FloatValue
import app.runtime.MutableFloatValue
import app.target.ScrollDispatch
import app.target.ScrollEvent
import app.target.ScrollTarget
import app.util.CommonUiUtils
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import app.bonds.util.s_2
import w.x_2
import y.A_2

/** Single-argument callback whose behaviour is selected by [kind]. */
class ScrollActionHandler(val kind: Int, val captured: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                // Writes the node into slot 0 of the captured array, replacing any earlier value;
                // the array needs at least one slot.
                val node = p as TargetNode
                (captured as Array<TargetNode?>)[0] = node
                Unit
            }
            1 -> {
                // Applies a drag to the lazy state and returns the consumed amount.
                var dragPx = -(p as Number).toFloat()
                val state = captured as x_2
                if (dragPx < 0.0F && !state.d() || dragPx > 0.0F && !state.a()) {
                    dragPx = 0.0F
                } else {
                    // g must be within half a pixel when a drag starts. The drag is added to it,
                    // and only a magnitude above 0.5 is rounded and applied.
                    check(abs(state.g) <= 0.5F) { "entered drag with non-zero pending scroll: " + state.g }
                    state.g += dragPx
                    if (abs(state.g) > 0.5F) {
                        val current = state.e.value as LayoutSnapshot
                        val pending = state.g
                        val roundedPx = pending.roundToInt()
                        val previous = state.b
                        // The rounded amount is tried on the current snapshot and, if that accepts
                        // and b is set, on b as well. Only when all tried accept is the snapshot
                        // kept through g(...) and w_3 set; otherwise n's j() runs and the state's
                        // own j() result goes to k.
                        val canConsume = current.tryApplyScroll(roundedPx, !state.a)
                        if (if (canConsume && previous != null) previous.tryApplyScroll(roundedPx, true) else canConsume) {
                            state.g(current, state.a, true)
                            state.w_3.value = Unit
                            state.k(pending - state.g, current)
                        } else {
                            state.n?.j()
                            state.k(pending - state.g, state.j())
                        }
                    }
                    // Whatever k leaves in g beyond half a pixel counts as unconsumed. Example: p
                    // = 10 gives dragPx = -10; if g is left at -3, dragPx becomes -7, g is reset
                    // to 0, and 7 is returned.
                    if (!(abs(state.g) <= 0.5F)) {
                        dragPx -= state.g
                        state.g = 0.0F
                    }
                }
                -dragPx
            }
            2 -> {
                (p as LayoutScope).update((captured as SearchState).source.read())
                Unit
            }
            3 -> {
                p as EffectScope
                // Kinds 3 and 4 differ only in what they pass to u_2: code 8 with an ItemHandle
                // here, code 9 with a PinHandle below. Both return u_2's result.
                u_2(8, captured as ItemHandle)
            }
            4 -> {
                p as EffectScope
                u_2(9, captured as PinHandle)
            }
            5 -> {
                // Index of the item equal to the argument, or -1.
                val items = (captured as s_2).invoke() as BondInfoList
                val count = items.size()
                var result = -1
                for (index in 0 until count) {
                    if (items.get(index) == p) {
                        result = index
                        break
                    }
                }
                result
            }
            6 -> {
                // Scrolls the pager by the given delta and returns the consumed amount.
                val delta = (p as Number).toFloat()
                val state = captured as A_2
                val position = state.e
                val page = (position.page as FloatValue).getFloat()
                val offset = position.offset as MutableFloatValue
                // The position is a page count plus a fraction, converted to pixels with
                // owner.l(). Example: page 2, offset 0.25 and l() = 400 give 900 px.
                val startOffset = offset.getFloat() + page
                val owner = position.owner as A_2
                val currentOffsetPx = (startOffset * owner.l()).roundToInt().toFloat()
                // i carries the previous call's rounding remainder. The target is clamped to 0..h,
                // and notClamped records whether the full delta fit.
                val desiredOffset = currentOffsetPx + delta + state.i
                val clampedOffset = CommonUiUtils.clamp(desiredOffset, 0.0F, state.h)
                val notClamped = desiredOffset == clampedOffset
                val consumedDelta = clampedOffset - currentOffsetPx
                state.j = consumedDelta
                // Only a non-zero move updates d, so a zero delta keeps the previous direction.
                if (abs(consumedDelta) != 0.0F) {
                    state.d.value = consumedDelta > 0.0F
                }
                val consumedDeltaInt = consumedDelta.roundToInt()
                val layout = state.p.value as PageLayout
                val dragIntDeltaPx = -consumedDeltaInt
                val pageSizeWithSpacing = layout.pageSize + layout.spacing
                // The fast path shifts the existing layout in place instead of remeasuring. It
                // needs no pending remeasure, at least one page, a current page, and a new offset
                // inside one page span. Example: currentOffset 100, span 420 and consumedDeltaInt
                // 30 give dragIntDeltaPx -30 and newOffset 130, which passes.
                if (!layout.remeasureNeeded) {
                    val pages = layout.pages as List<*>
                    if (!pages.isEmpty() && layout.currentPage != null) {
                        val newOffset = layout.currentOffset - dragIntDeltaPx
                        if (newOffset >= 0 && newOffset < pageSizeWithSpacing) {
                            val consumedFraction =
                                if (pageSizeWithSpacing != 0) dragIntDeltaPx.toFloat() / pageSizeWithSpacing else 0.0F
                            val newFraction = layout.currentFraction - consumedFraction
                            // The current fraction must also stay strictly between -0.5 and 0.5;
                            // in the example it rises by 30 / 420, about 0.07.
                            if (layout.firstPage != null && !(newFraction >= 0.5F) && !(newFraction <= -0.5F)) {
                                val first = pages.first() as PlacedPage
                                val last = pages.last() as PlacedPage
                                val viewportEnd = layout.viewportEnd
                                val viewportStart = layout.viewportStart
                                // Both the first and the last placed page must keep more than the
                                // shift in slack against the viewport start and end. A negative
                                // shift is measured on one side and a positive shift on the other;
                                // otherwise the slow path runs.
                                val canApply = if (dragIntDeltaPx < 0) {
                                    min(first.offset + pageSizeWithSpacing - viewportStart, last.offset + pageSizeWithSpacing - viewportEnd) > -dragIntDeltaPx
                                } else {
                                    min(viewportStart - first.offset, viewportEnd - last.offset) > dragIntDeltaPx
                                }
                                if (canApply) {
                                    layout.currentFraction -= consumedFraction
                                    layout.currentOffset -= dragIntDeltaPx
                                    val size = pages.size
                                    for (index in 0 until size) {
                                        val placed = pages[index] as PlacedPage
                                        placed.offset += dragIntDeltaPx
                                        val offsets = placed.placeOffsets
                                        // Entries alternate by parity: odd indices move for
                                        // vertical pages and even ones otherwise, so only one
                                        // coordinate of each pair shifts.
                                        for (i in offsets.indices) {
                                            val vertical = placed.vertical
                                            if (vertical && i % 2 == 1 || !vertical && i % 2 == 0) {
                                                offsets[i] += dragIntDeltaPx
                                            }
                                        }
                                    }
                                    // A positive shift can set canScrollBackward to true, but this
                                    // never sets it back to false.
                                    if (!layout.canScrollBackward && dragIntDeltaPx > 0) {
                                        layout.canScrollBackward = true
                                    }
                                    state.g(layout, true)
                                    state.B.value = Unit
                                    // The sub-pixel part lost to rounding is kept in i and added
                                    // to the next delta.
                                    state.i = consumedDelta - consumedDeltaInt
                                    // An unclamped move reports the whole input delta as consumed;
                                    // a clamped one reports only the clamped amount.
                                    return if (notClamped) delta else consumedDelta
                                }
                            }
                        }
                    }
                }
                // Slow path: the rounded pixels are turned back into a page fraction and added to
                // the offset, with l() = 0 giving 0 instead of dividing. Example: 30 px at l() =
                // 400 adds 0.075. Then j() is called on x's value if it is set.
                val consumedFraction = if (owner.l() == 0) 0.0F else consumedDeltaInt.toFloat() / owner.l()
                offset.setFloat(offset.getFloat() + consumedFraction)
                (state.x.value as a_2?)?.j()
                state.i = consumedDelta - consumedDeltaInt
                if (notClamped) delta else consumedDelta
            }
            7 -> {
                val px = (p as Number).toFloat()
                (captured as ScrollHost).scroller.offset.set(px)
                Unit
            }
            8 -> {
                val ref = p as ClassRef
                val matches: Boolean
                // True only for references of kind 1 whose owner's fully qualified name is a key
                // of ClassNames.mappedNames. Any other kind gives false without reading the owner.
                if (ref.kind == 1) {
                    val descriptor = ref.owner() as ClassDescriptor
                    matches = ClassNames.mappedNames.containsKey(ClassIds.fqNameOf(descriptor))
                } else {
                    matches = false
                }
                matches
            }
            else -> {
                // Every kind other than 0 to 8 lands here and forwards the event to the target's
                // handler.
                ScrollDispatch.dispatch(p as ScrollEvent, (captured as ScrollTarget).handler)
                Unit
            }
        }
    }
}
