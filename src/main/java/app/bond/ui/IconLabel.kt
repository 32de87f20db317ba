package app.bond.ui

import common.AppIcon

/** An icon with its caption (RemoveBookmarkIcon's second form). */
data class IconLabel(val icon: AppIcon, val label: String)
