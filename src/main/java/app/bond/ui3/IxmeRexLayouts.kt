package app.bond.ui3

import bond.model.BondList
import bond.model.isRecentList

/**
 * The list kinds that ListMenuModel asks about, read from the list itself: the default lists have
 * fixed ids ("adviser", "recent") or id prefixes ("new_issues_", "ofz_", BondListFactory), the
 * user's own lists are of the User type.
 */
object IxmeRexLayouts {
    /** Ids of lists shown from a share link and not saved; such a list is never stored. */
    @JvmField
    val sharedListIds: MutableSet<String> = mutableSetOf()

    /** The list's kind: adviser, recent, new_issues, ofz, shared or user. */
    @JvmStatic
    fun resolveKind(list: BondList): String = when {
        list.id in sharedListIds -> "shared"
        list.id == "adviser" -> "adviser"
        list.isRecentList() -> "recent"
        list.id.startsWith("new_issues_") -> "new_issues"
        list.id.startsWith("ofz_") -> "ofz"
        else -> "user"
    }

    @JvmStatic fun isShared(list: BondList) = resolveKind(list) == "shared"
    @JvmStatic fun isRecent(list: BondList) = resolveKind(list) == "recent"
    @JvmStatic fun isAdviser(list: BondList) = resolveKind(list) == "adviser"
    @JvmStatic fun isNewIssues(list: BondList) = resolveKind(list) == "new_issues"

    /** The user's own lists (presets included), which can be shared. */
    @JvmStatic fun hasCustomItems(list: BondList) = list.type == BondList.Type.User

    /** Lists the user filled (not a preset), which get the portfolio report. */
    @JvmStatic fun isUnknownCategory(list: BondList) = resolveKind(list) == "user"
}
