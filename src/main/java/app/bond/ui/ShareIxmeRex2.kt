package app.bond.ui

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import app.bonds.Bond

internal data class ShareIxmeRex2(
  val bondInfo: Bond,
  val image: ImageBitmap,
  val context: Context,
) : IxmeRexAction {
  /**
   * toString uses the name ShareIxmeRex, without the trailing 2.
   */
  override fun toString(): String = "ShareIxmeRex(bondInfo=$bondInfo, image=$image, context=$context)"
}
