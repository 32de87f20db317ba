/*
 * Wraps a single Android Bitmap as an immutable data value.
 */
package app.search

import android.graphics.Bitmap

data class IxmeRexShareImage(
    val bitmap: Bitmap
)
