/*
 * Bundles the color, icon, title and action of a card's trailing action.
 */
package app.bond.ui

import androidx.compose.ui.graphics.Color
import common.AppIcon

data class CardTrailingActionConfig(val color: Color, val icon: AppIcon, val title: String, val action: CardAction)
