package app.bond.ui

import app.search.SearchBondInfo

internal data class ShowBigIxmeRex2(
  val bondInfo: SearchBondInfo,
) : IxmeRexAction {
  /**
   * toString uses the name ShowBigIxmeRex, without the trailing 2.
   */
  override fun toString(): String = "ShowBigIxmeRex(bondInfo=$bondInfo)"
}
