package V5

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.CompletableDeferred

/**
 * One capture request that [BitmapLoader.requestBitmap] publishes: whoever draws the captured
 * content completes [deferred] with the image, drawn in [config].
 */
class BitmapRequest(val deferred: CompletableDeferred<ImageBitmap>, val config: Bitmap.Config)
