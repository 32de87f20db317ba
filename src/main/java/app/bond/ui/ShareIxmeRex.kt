package app.bond.ui

import android.content.Context
import app.search.SearchBondInfo

/**
 * Card action that carries the bond, an image and a Context together.
 */
data class ShareIxmeRex(val bondInfo: SearchBondInfo, val image: e0.f, val context: Context) : CardAction
