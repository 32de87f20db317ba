/*
 * Packs a kind code and up to three bound values into one two-argument function object. For most
 * kinds, invoke casts the bound values back to concrete types and passes them to one composable,
 * with the first argument as the composer and M.d_2.V of a constant last, then returns Unit. Kind
 * 1 works differently: it treats its two arguments as an old and a new ListsViewState, copies
 * three fields of the old one into the bound Ref holders, and returns whether all three equal the
 * new state's fields. The constructor used decides which slot each value lands in, and a kind
 * works only with values of the types its branch casts to.
 */
package app.events

import app.activity.BaseActivity
import app.actions.ActionComposables
import app.bond.card.ReportComposables
import bond.model.Filters
import app.bond.ui2.BondInfo
import app.bonds.detail.ScheduleMatrixRowItem
import app.bonds.detail.ScheduleHeaderItem
import app.bonds.detail.ScheduleMatrixFooterItem
import app.bonds.detail.ScheduleSectionItem
import app.bonds.detail.ScheduleTableHeaderItem
import app.bonds.util.BondUtils
import app.cards.CardHolderComposables
import app.core.helpers.DateMath
import app.filters.FilterComposables
import app.format.BondUtilsBase
import app.format.DateFormatter
import app.format.PriceFormatter
import app.report.ui.ReportUiUtils
import app.bond.card.BillingListsKt
import app.schedule.ui.ScheduleComposables
import app.schedule.ui.ScheduleSectionComposables
import app.search.ListsViewState
import app.search.SearchViewModelHolder
import app.ui.card.CardListHolder
import app.ui.card.CardListState
import app.util.CommonUiUtils
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.W1_2
import kotlin.jvm.internal.Ref

// Restarts one of several composables with its bound arguments; kind 1 compares list states instead.
class ComposeDispatchFunction private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : (Any?, Any?) -> Any {

    /**
     * Each value goes into the field of the same name, and kind alone picks the branch that invoke
     * takes.
     */
    constructor(first: Any?, second: Any?, third: Any?, changed: Int, kind: Int) :
            this(kind, first, second, third)

    /**
     * Takes the one-argument lambda in second position but stores it in third, where branches such
     * as 3, 4 and 10 cast third to (Any?) -> Unit.
     */
    constructor(first: Any?, third: Function1<*, *>, second: Any?, changed: Int, kind: Int) :
            this(kind, first, second, third)

    /**
     * Reorders its arguments so that the Y.o_2 lands in first, the no-argument lambda in second
     * and the one-argument lambda in third, the layout kind 13 reads back.
     */
    constructor(second: Function0<*>, third: Function1<*, *>, first: Y.o_2, changed: Int, kind: Int) :
            this(kind, first, second, third)

    /**
     * Fixes kind to 1, the list-state comparison, where all three fields must be Ref.ObjectRef
     * because that branch writes into each of them.
     */
    constructor(
        first: Ref.ObjectRef<Any?>,
        second: Ref.ObjectRef<Any?>,
        third: Ref.ObjectRef<Any?>
    ) : this(1, first, second, third)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any {
        when (this.kind) {
            0 -> W1_2.k(
                this.first as SearchViewModelHolder,
                this.second as () -> Unit,
                this.third as (Any?) -> Unit,
                composer as M.p_2,
                M.d_2.V(1)
            )


            // In this branch the two parameters are the previous and the next ListsViewState, not
            // a composer and flags.
            1 -> {
                val old = composer as ListsViewState
                val new = changed as ListsViewState

                // Each field of the old state goes into its holder before the comparison, so the
                // caller sees the old values whatever the result is.
                val oldList = old.activeList
                (this.first as Ref.ObjectRef<Any?>).element = oldList

                val oldVolumes = old.volumes
                (this.second as Ref.ObjectRef<Any?>).element = oldVolumes

                val oldAmounts = old.portfolioAmounts
                (this.third as Ref.ObjectRef<Any?>).element = oldAmounts

                // Returns a Boolean instead of Unit, true only when all three pairs are equal by
                // equals; for example, the same active list and volumes with different portfolio
                // amounts gives false, and the holders are filled even then.
                return oldList == new.activeList && oldVolumes == new.volumes && oldAmounts == new.portfolioAmounts
            }

            2 -> DateMath.BondInfoBlock(
                this.first as Y.l_2,
                this.second as BondInfo,
                this.third as (Any?) -> Unit,
                composer as M.p_2,
                M.d_2.V(1)
            )

            // Argument order differs from field order here: kinds 3, 4, 10, 11, 12, 16 and the
            // default pass first, third, second, while 9 and 13 pass second, third, first, so
            // storing values in the wrong slots fails at the casts.
            3 -> DateMath.PriceList(
                this.first as List<*>,
                this.third as (Any?) -> Unit,
                this.second as PriceFormatter,
                composer as M.p_2,
                M.d_2.V(1)
            )

            4 -> ReportComposables.BondDetails(
                this.first as ScheduleMatrixRowItem,
                this.third as (Any?) -> Unit,
                this.second as Y.o_2,
                composer as M.p_2,
                M.d_2.V(1)
            )

            5 -> C1_2.c(
                this.first as Y.l_2,
                this.second as () -> Unit,
                this.third as () -> Unit,
                composer as M.p_2,
                M.d_2.V(1)
            )

            6 -> CommonUiUtils.LabeledAction(
                this.first as String,
                this.second as () -> Unit,
                this.third as Y.o_2,
                composer as M.p_2,
                M.d_2.V(1)
            )

            // This is the one branch that passes M.d_2.V(49) where every other composable branch
            // passes M.d_2.V(1).
            7 -> FilterComposables.FiltersChip(
                this.first as Filters,
                this.second as () -> Unit,
                this.third as Y.l_2,
                composer as M.p_2,
                M.d_2.V(49)
            )

            8 -> BondUtils.BondAction(
                this.first as BondUtilsBase,
                this.second as () -> Unit,
                this.third as Y.l_2,
                composer as M.p_2,
                M.d_2.V(1)
            )

            9 -> ActionComposables.ActionButtons(
                this.second as () -> Unit,
                this.third as (Any?) -> Unit,
                this.first as Y.l_2,
                composer as M.p_2,
                M.d_2.V(1)
            )

            10 -> ReportUiUtils.CardList(
                this.first as CardListState,
                this.third as (Any?) -> Unit,
                this.second as Y.o_2,
                composer as M.p_2,
                M.d_2.V(1)
            )

            11 -> CardHolderComposables.CardHolder(
                this.first as CardListHolder,
                this.third as (Any?) -> Unit,
                this.second as Y.o_2,
                composer as M.p_2,
                M.d_2.V(1)
            )

            12 -> ReportUiUtils.ActivityContent(
                this.first as BaseActivity,
                this.third as (Any?) -> Unit,
                this.second as Y.o_2,
                composer as M.p_2,
                M.d_2.V(1)
            )

            13 -> ReportComposables.ActionPanel(
                this.second as () -> Unit,
                this.third as (Any?) -> Unit,
                this.first as Y.o_2,
                composer as M.p_2,
                M.d_2.V(1)
            )

            14 -> ScheduleComposables.ScheduleHeader(
                this.first as ScheduleHeaderItem,
                this.second as DateFormatter,
                this.third as Y.o_2,
                composer as M.p_2,
                M.d_2.V(1)
            )

            15 -> ScheduleComposables.ScheduleFooter(
                this.first as ScheduleMatrixFooterItem,
                this.second as PriceFormatter,
                this.third as Y.o_2,
                composer as M.p_2,
                M.d_2.V(1)
            )

            16 -> BillingListsKt.ScheduleTableHeader(
                this.first as ScheduleTableHeaderItem,
                this.third as (Any?) -> Unit,
                this.second as Y.o_2,
                composer as M.p_2,
                M.d_2.V(1)
            )

            else -> ScheduleSectionComposables.ScheduleSection(
                this.first as ScheduleSectionItem,
                this.third as (Any?) -> Unit,
                this.second as Y.o_2,
                composer as M.p_2,
                M.d_2.V(1)
            )
        }
        // Every kind except 1 ends here and returns Unit; any kind outside 0 to 16, negative ones
        // included, falls to the ScheduleSection branch above.
        return Unit
    }
}
