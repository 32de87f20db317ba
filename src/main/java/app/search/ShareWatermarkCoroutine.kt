/*
 * Builds a copy of an image with an extra strip below it holding a line of text, then hands the
 * result to BannerLoadLambda on the main dispatcher. Sizes are given in dp and converted to pixels
 * with the display metrics, and the source is drawn shifted right by the horizontal margin.
 */
package app.search

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.ImageBitmap as ImageSource
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareWatermarkCoroutine(
    private val imageSource: ImageSource,
    private val context: Context,
    private val viewModel: SearchViewModel
) {
    operator fun invoke(scope: CoroutineScope) {
        val marginX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics)
        val marginY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics)
        val extraHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics)
        val watermarkText = "https://watermark.example"
        val textColor = lightColorScheme().onSurface.toArgb()
        val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics)
        val textX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics)
        val textY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics)

        val originalBitmap = imageSource.asAndroidBitmap()
        // The copy is ARGB_8888 and mutable; the non-null assertion throws if the copy comes back
        // null.
        val mutableBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true)!!
        // The new canvas is filled with this top-left pixel's color, so the added margins and the
        // bottom strip take that color.
        val backgroundColor = mutableBitmap.getPixel(0, 0)
        // Create a new bitmap with additional height for the watermark
        val newWidth = mutableBitmap.width + marginX.toInt() + marginY.toInt()
        // Height grows by 24 dp only; at a density of 2, a 400 px tall image becomes 448 px tall.
        val newHeight = mutableBitmap.height + 0 + extraHeight.toInt()
        val watermarkedBitmap =
            Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(watermarkedBitmap)
        canvas.drawColor(backgroundColor)
        // Draw the original image over the new canvas
        canvas.drawBitmap(mutableBitmap, marginX, 0f, null)

        // Prepare the text paint
        val textPaint = Paint().apply {
            this.textSize = textSize
            color = textColor
            isAntiAlias = true
        }

        // Draw the watermark text on the available bottom space
        val xPos = textX
        // The text baseline sits 12 dp above the bottom edge, inside the added strip; with density
        // 2 and a height of 448 px that gives y = 424.
        val yPos = watermarkedBitmap.height - textY

        canvas.drawText(watermarkText, xPos, yPos, textPaint)

        // Create IxmeRexShareImage
        val shareImage = IxmeRexShareImage(watermarkedBitmap)

        // Hand the watermarked image over on the main dispatcher
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // This runs in viewModelScope rather than the scope passed to invoke, so it is
            // cancelled with the view model and not with the caller.
            @Suppress("UNCHECKED_CAST")
            (BannerLoadLambda(viewModel, shareImage, context, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }

    }
}
