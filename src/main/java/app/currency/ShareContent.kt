package app.currency

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File

/**
 * Offers [content] to the apps that take a share (the system's chooser): a card image as a PNG,
 * handed over through the app's FileProvider (authority package name + ".share", the cache's
 * shared/ folder).
 */
fun share(content: MarkerInterface, context: Context) {
    if (content !is CardImage) return
    val file = File(File(context.cacheDir, "shared").apply { mkdirs() }, "bond.png")
    file.outputStream().use { content.image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val send = Intent(Intent.ACTION_SEND)
        .setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + ".share", file))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
