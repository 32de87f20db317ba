package app.bond.ui

import android.content.Context
import app.search.SearchBondInfo

internal data class ShareIxmeRex2(
  val bondInfo: SearchBondInfo,
  val image: e0.f,
  val context: Context,
) : IxmeRexAction {
  /**
   * toString uses the name ShareIxmeRex, without the trailing 2.
   */
  override fun toString(): String = "ShareIxmeRex(bondInfo=$bondInfo, image=$image, context=$context)"
}
