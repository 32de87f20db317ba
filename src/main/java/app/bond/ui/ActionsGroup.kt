package app.bond.ui

import app.currency.ResourceString

/**
 * Being a SortableMarker itself, a group can sit inside another group's actions.
 */
data class ActionsGroup(
    val title: ResourceString,
    val actions: List<SortableMarker>
): SortableMarker
