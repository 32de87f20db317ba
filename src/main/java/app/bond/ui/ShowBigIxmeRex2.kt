package app.bond.ui

import app.bonds.Bond

internal data class ShowBigIxmeRex2(
  val bondInfo: Bond,
) : IxmeRexAction {
  /**
   * toString uses the name ShowBigIxmeRex, without the trailing 2.
   */
  override fun toString(): String = "ShowBigIxmeRex(bondInfo=$bondInfo)"
}
