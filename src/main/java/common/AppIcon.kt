/*
 * Ties each icon constant to one drawable resource id; callers such as the bond chart header pass
 * icon() to painterResource to draw it.
 */
package common

import com.seltaren.garbevo.R

/** The app's icons, each with its drawable. */
enum class AppIcon(val iconRes: Int) {
    ABOUT(R.drawable.ic_about),
    ASK(R.drawable.ic_ask),
    ArrowDown(R.drawable.ic_arrow_down),
    ArrowRight(R.drawable.ic_arrow_right),
    BookmarkRemove(R.drawable.ic_bookmark_remove),
    CopyName(R.drawable.ic_copy_name),
    ErrorSign(R.drawable.ic_error_sign),
    FAQ(R.drawable.ic_faq),
    FabSearch(R.drawable.ic_fab_search),
    LOGOUT(R.drawable.ic_logout),
    Logo(R.drawable.ic_logo),
    SETTINGS(R.drawable.ic_settings),
    Subordinated(R.drawable.ic_subordinated),
    TELEGRAM(R.drawable.ic_telegram);

    /**
     * Returns iconRes unchanged, so the property and this call give the same id.
     */
    fun icon(): Int = iconRes
}
