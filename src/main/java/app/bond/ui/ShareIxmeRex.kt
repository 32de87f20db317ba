/*
 * A card action that carries a bond together with an image bitmap and a context.
 */
package app.bond.ui

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import app.bonds.Bond

data class ShareIxmeRex(val bondInfo: Bond, val image: ImageBitmap, val context: Context) : CardAction
