/*
 * Enumerates the list menu's actions, each paired with the ResourceString object for its title; as
 * a SortableMarker it shares a type with ListSeparator, so both can sit in one menu sequence.
 */
package app.bond.ui

import app.currency.AddNewIssuesListOption
import app.currency.AddNewListOption
import app.currency.AddOfzListOption
import app.currency.ImportReportOption
import app.currency.ImportScbReportOption
import app.currency.ImportTcsReportOption
import app.currency.ImportVtbReportOption
import app.currency.ManageListsOption
import app.currency.PortfolioReportOption
import app.currency.ResourceString
import app.currency.ShareListOption

/** The list menu's actions (ListMenuModel), each with its menu title. */
enum class NationalRating(val title: ResourceString) : SortableMarker {
    /**
     * Ordinals follow this declaration order, so inserting or moving an entry shifts the ordinal
     * of every entry after it.
     */
    AddNewList(AddNewListOption.INSTANCE),
    ImportReport(ImportReportOption.INSTANCE),
    ImportVtbReport(ImportVtbReportOption.INSTANCE),
    ImportTcsReport(ImportTcsReportOption.INSTANCE),
    ImportScbReport(ImportScbReportOption.INSTANCE),
    AddOfzList(AddOfzListOption.INSTANCE),
    AddNewIssuesList(AddNewIssuesListOption.INSTANCE),
    ManageLists(ManageListsOption.INSTANCE),
    ShareList(ShareListOption.INSTANCE),
    PortfolioReport(PortfolioReportOption.INSTANCE),
}
