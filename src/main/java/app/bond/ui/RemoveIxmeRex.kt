/*
 * Carries one Bond as an IxmeRexAction, with the default data-class toString.
 */
package app.bond.ui

import app.bonds.Bond

internal data class RemoveIxmeRex(
  val bondInfo: Bond,
) : IxmeRexAction
