/*
 * Stores the arguments of a composable call so that Compose can call it again with them on
 * recomposition. A kind value chooses one of eight content functions. Three constructors fill the
 * same untyped slots in different ways: one for the lazy-item case, one where the caller gives the
 * kind, and one for the volume menu. invoke casts each slot back to the type that the chosen
 * function expects.
 */
package app.bond.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Recomposition entry that calls the composable chosen by [kind] again. */
internal class BondScreenLambda : (Composer, Int) -> Unit {
    private val kind: Int
    private val state: Any?
    private val scope: Any?
    private val key: Any?

    // Holds the modifier, or the item content for kind 4.
    private val modifier: Any?
    private val changed: Int

    /**
     * Fixes kind to 4 and keeps the item content in the modifier slot; the itemModifier argument
     * is not stored.
     */
    constructor(
        state: LazyItemScope,
        scope: SearchState,
        key: String,
        modifier: Modifier,
        itemModifier: Modifier,
        content: ComposableLambda,
        changed: Int,
    ) {
        kind = 4
        this.state = state
        this.scope = scope
        this.key = key
        this.modifier = content
        this.changed = changed
    }

    /**
     * The caller supplies kind, and the slot types must match the casts that invoke uses for that
     * kind, or recomposition throws ClassCastException.
     */
    constructor(
        state: Any?,
        scope: Any?,
        key: Any?,
        modifier: Modifier,
        changed: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.state = state
        this.scope = scope
        this.key = key
        this.modifier = modifier
        this.changed = changed
    }

    /**
     * Fixes kind to 2; its parameter order puts key before scope, unlike the general constructor.
     */
    constructor(
        state: MinMaxAmount,
        key: RateDisplay,
        scope: () -> Unit,
        modifier: Modifier,
        changed: Int,
    ) {
        kind = 2
        this.state = state
        this.key = key
        this.scope = scope
        this.modifier = modifier
        this.changed = changed
    }

    /**
     * Every branch passes the stored flags with the lowest bit set, which under Compose's
     * changed-flags rules forces the call to run again instead of being skipped; the changed
     * argument passed to invoke is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = when (kind) {
        0 -> ContentSlot(state as ListState, scope as () -> Unit, key as (Any?) -> Unit, modifier as Modifier, composer, updateChangedFlags(this.changed or 1))
        1 -> ShowCardDialogContent(state as CardDialogState, scope as () -> Unit, key as (Any?) -> Unit, modifier as Modifier, composer, updateChangedFlags(this.changed or 1))
        2 -> AdjustVolumeMenuContent(state as MinMaxAmount, key as RateDisplay, scope as () -> Unit, modifier as Modifier, composer, updateChangedFlags(this.changed or 1))
        3 -> SearchIxmeRex(state as SearchBondInfo, scope as Rates, key as IxmeRexActions, modifier as Modifier, composer, updateChangedFlags(this.changed or 1))
        4 -> com.google.android.gms.internal.measurement.w1_2.F(state as LazyItemScope, scope as SearchState, key as String, modifier as ComposableLambda, composer, updateChangedFlags(this.changed or 1))
        5 -> DetectionRange(state as CardBondInfo, scope as RateDisplay, key as IxmeRexActions, modifier as Modifier, composer, updateChangedFlags(this.changed or 1))
        6 -> AddBondHeaderRow(state as BondSearchHeader, scope as RateDisplay, key as IxmeRexOptions, modifier as Modifier, composer, updateChangedFlags(this.changed or 1))
        else -> AddBondContent(state as AddBondState, scope as Currency, key as RateDisplay, modifier as Modifier, composer, updateChangedFlags(this.changed or 1))
    }
}
