/*
 * Wraps a single NameStyle so it can be passed as a CardStyleChoice.
 */
package app.bond.ui

import bond.model.NameStyle

internal data class CardStyle(
  val style: NameStyle,
) : CardStyleChoice
