// Stand-in for the capturable library's Modifier.capturable (the library is not served here): the
// composable it modifies is recorded into a Picture at each draw, and each request of its controller
// (V5.BitmapLoader, the library's CaptureController) gets the last recording drawn into a bitmap.
package dev.shreyaspatil.capturable

import android.graphics.Bitmap
import android.graphics.Picture
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import V5.BitmapLoader

fun Modifier.capturable(controller: BitmapLoader): Modifier = composed {
    val picture = remember { Picture() }
    LaunchedEffect(controller) {
        controller.events.collect { request ->
            val bitmap = Bitmap.createBitmap(picture.width.coerceAtLeast(1), picture.height.coerceAtLeast(1), request.config)
            android.graphics.Canvas(bitmap).drawPicture(picture)
            request.deferred.complete(bitmap.asImageBitmap())
        }
    }
    drawWithCache {
        onDrawWithContent {
            val canvas = androidx.compose.ui.graphics.Canvas(picture.beginRecording(size.width.toInt(), size.height.toInt()))
            draw(this, layoutDirection, canvas, size) { this@onDrawWithContent.drawContent() }
            picture.endRecording()
            drawIntoCanvas { it.nativeCanvas.drawPicture(picture) }
        }
    }
}
