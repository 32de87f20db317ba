/*
 * Value holder for a tab and its isActive flag, compared by both fields.
 */
package app.bond.ui

data class TabItem(
    val tab: Tab,
    val isActive: Boolean,
)
