/*
 * Builds a fresh menu list for one BondList on each buildMenuItems call. The list is made from a
 * fixed block of base actions, an optional block of share and report items, and a sort group.
 * Equality rests on the list alone, while the hash also mixes in values read from it.
 */
package app.bond.ui;

import app.bond.ui3.IxmeRexLayouts;
import app.currency.ImportListOption;
import app.currency.PresetsOption;
import bond.model.BondList;
import bond.model.BondSorting;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import java.util.Objects;

/**
 * Builds the menu entries for one bond list. Which groups appear depends on the list kind reported
 * by IxmeRexLayouts.
 */
public final class ListMenuModel {
   public final BondList state;

    public ListMenuModel(BondList state) {
        this.state = state;
    }

    /**
     * The result is always base actions first, then any report items, then the sort group. A list
     * that is both customizable and of unknown category gets 5 + 3 + 2 = 10 entries, either flag
     * alone gives 9, and neither gives 7. Shared, recent and adviser lists get only the 5 base
     * entries.
     */
    public final List buildMenuItems() {
        List baseActions = CollectionsKt.listOf(new SortableMarker[]{
                new DialogActionWrapper(NationalRating.AddNewList),
                new ActionsGroup(ImportListOption.INSTANCE, CollectionsKt.listOf(new NationalRating[]{
                        NationalRating.ImportReport,
                        NationalRating.ImportVtbReport,
                        NationalRating.ImportTcsReport,
                        NationalRating.ImportScbReport
                })),
                new ActionsGroup(PresetsOption.INSTANCE, CollectionsKt.listOf(new NationalRating[]{
                        NationalRating.AddOfzList,
                        NationalRating.AddNewIssuesList
                })),
                ListSeparator.instance,
                new DialogActionWrapper(NationalRating.ManageLists)
        });

        // Lists of these kinds only get the base actions, without sorting or reports
        if (IxmeRexLayouts.isShared(this.state) || IxmeRexLayouts.isRecent(this.state) || IxmeRexLayouts.isAdviser(this.state)) {
            return baseActions;
        }

        // Built as a mutable list so the date sort can be inserted at index 0 below.
        List sortActions = CollectionsKt.mutableListOf(new BondSorting[]{
                BondSorting.Companion.getYIELD_DESC(),
                BondSorting.Companion.getRATING_ASC(),
                BondSorting.Companion.getDURATION_ASC(),
                BondSorting.Companion.getISSUER_ASC()
        });
        // New-issue lists get DATE_ASC first, giving DATE_ASC, YIELD_DESC, RATING_ASC,
        // DURATION_ASC, ISSUER_ASC.
        if (IxmeRexLayouts.isNewIssues(this.state)) {
            sortActions.add(0, BondSorting.Companion.getDATE_ASC());
        }
        // The ArrayList cast holds because Kotlin's mutableListOf returns a java.util.ArrayList.
        List sortGroup = CollectionsKt.listOf(new SortableMarker[]{
                new SortByOption((ArrayList) sortActions),
                ListSeparator.instance
        });

        boolean isCustomizable = IxmeRexLayouts.hasCustomItems(this.state);
        boolean hasReportOptions = IxmeRexLayouts.isUnknownCategory(this.state);

        // The report block holds ShareList only for customizable lists and PortfolioReport only
        // for unknown-category lists, in that order, and always ends with a separator.
        if (isCustomizable && hasReportOptions) {
            List reportActions = CollectionsKt.listOf(new SortableMarker[]{
                    new DialogActionWrapper(NationalRating.ShareList),
                    new DialogActionWrapper(NationalRating.PortfolioReport),
                    ListSeparator.instance
            });
            // plus returns new lists, so baseActions and sortGroup stay as they were built.
            List actions = CollectionsKt.plus(baseActions, CollectionsKt.plus(reportActions, sortGroup));
            return actions;
        } else if (isCustomizable) {
            List reportActions = CollectionsKt.listOf(new SortableMarker[]{
                    new DialogActionWrapper(NationalRating.ShareList),
                    ListSeparator.instance
            });
            List actions = CollectionsKt.plus(baseActions, CollectionsKt.plus(reportActions, sortGroup));
            return actions;
        } else if (hasReportOptions) {
            List reportActions = CollectionsKt.listOf(new SortableMarker[]{
                    new DialogActionWrapper(NationalRating.PortfolioReport),
                    ListSeparator.instance
            });
            List actions = CollectionsKt.plus(baseActions, CollectionsKt.plus(reportActions, sortGroup));
            return actions;
        } else {
            List actions = CollectionsKt.plus(baseActions, sortGroup);
            return actions;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Id, sorting and kind, which the hash also covers, follow from the list itself.
        return other instanceof ListMenuModel && Objects.equals(this.state, ((ListMenuModel) other).state);
    }

    /**
     * getId is called on state, so this method needs a non-null state, while equals also accepts a
     * null one.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.state, this.state.getId(), this.state.getSorting(), IxmeRexLayouts.resolveKind(this.state)});
    }
}
