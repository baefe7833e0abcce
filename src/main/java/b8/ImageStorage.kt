package b8

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import model.QrHistoryItem
import java.io.File
import java.io.FileOutputStream

/** The QR module's files and the actions it hands to other apps. */
object ImageStorage {

    /** The broadcast the history lists reload on. */
    const val ACTION_REFRESH = "ACTION_REFRESH_RECEIVER"

    private fun authority(ctx: Context) = ctx.packageName + ".provider"

    /** Saves the code's image as a PNG in the app's files and gives its absolute path. */
    fun saveBitmap(ctx: Context, bitmap: Bitmap): String {
        val dir = File(ctx.filesDir, "qr_images").apply { mkdirs() }
        val file = File(dir, "qr_${System.currentTimeMillis()}_${System.nanoTime() % 1000}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /** Tells the history lists that rows changed; deleted marks a removed row. */
    fun notifyHistoryChanged(ctx: Context, deleted: Boolean = false) {
        LocalBroadcastManager.getInstance(ctx)
            .sendBroadcast(Intent(ACTION_REFRESH).putExtra("deleted", deleted))
    }

    /** Sends the images of the items to another app. */
    fun shareImages(ctx: Context, items: ArrayList<QrHistoryItem>) {
        val uris = ArrayList<Uri>()
        items.mapNotNull { it.path }.forEach { uris.add(FileProvider.getUriForFile(ctx, authority(ctx), File(it))) }
        val send = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        ctx.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
