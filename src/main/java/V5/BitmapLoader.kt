package V5

import E7.CoroutineUtils
import E7.DeferredResult
import H7.FlowBuilders
import H7.ReadOnlyEventFlow
import android.graphics.Bitmap

class BitmapLoader {
    val requests = FlowBuilders.createEventFlow(1, 5)

    val events = ReadOnlyEventFlow(requests)

    /**
     * Returns the deferred without waiting on it; every request asks for ARGB_8888.
     */
    fun requestBitmap(): DeferredResult {
        val r = CoroutineUtils.newDeferred()
        val data = BitmapRequest(r, Bitmap.Config.ARGB_8888)
        this.requests.publish(data)

        return r
    }
}
