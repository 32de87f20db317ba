package app.bond.ui

import app.search.SearchBondInfo

/**
 * Action carrying the bond whose card is to be removed.
 */
internal data class RemoveIxmeRex(
  val bondInfo: SearchBondInfo,
) : IxmeRexAction
