/*
 * Sends bitmap requests to whoever collects events and returns a deferred that the collector is
 * expected to complete with the image.
 */
package V5

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class BitmapLoader {
    val requests = MutableSharedFlow<BitmapRequest>(extraBufferCapacity = 1)

    val events = requests.asSharedFlow()

    fun requestBitmap(): CompletableDeferred<ImageBitmap> {
        val r = CompletableDeferred<ImageBitmap>()
        val data = BitmapRequest(r, Bitmap.Config.ARGB_8888)
        // Fails the deferred at once if nobody is collecting or the single buffer slot is full, so
        // an awaiting caller does not hang.
        if (this.requests.subscriptionCount.value == 0 || !this.requests.tryEmit(data)) {
            r.completeExceptionally(IllegalStateException("Bitmap request could not be delivered"))
        }

        return r
    }
}
