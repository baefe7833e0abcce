/*
 * Turns the AR view into a saved measurement. captureScreenshot copies the view's pixels
 * asynchronously and hands the bitmap to a Listener. A caller can then pass that bitmap to
 * saveMeasurement, which writes it as a PNG and rewrites the gallery store's JSON with the new
 * entry appended. The returned MeasureRecord points at the PNG by file URI, and formatDate renders
 * its creation time.
 */
package utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model.ArGalleryModelData
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model.Index
import com.google.ar.sceneform.ArSceneView
import com.google.gson.Gson
import gallery.GalleryLoader
import model.MeasureRecord
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Takes the AR screen's picture and saves a measurement into the history's store. */
object MeasureRecorder {

    interface Listener {
        fun onScreenshotCaptured(result: Bitmap)
    }

    /** Copies what [view] shows into a bitmap, handed to [listener] on the main thread. */
    fun captureScreenshot(view: ArSceneView, listener: Listener) {
        // Before layout the view has no size, so the call returns and the listener is never
        // called; it isn't called either when the copy fails.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        PixelCopy.request(view, bitmap, { result ->
            if (result == PixelCopy.SUCCESS) listener.onScreenshotCaptured(bitmap)
        }, Handler(Looper.getMainLooper()))
    }

    /**
     * Writes [bitmap] as a PNG into AR_Screenshots and appends its record (named "Measurement N",
     * [text] as its length, [totalMeters] in metres among its measurements) to the history's store.
     */
    fun saveMeasurement(context: Context, totalMeters: Float, text: String, bitmap: Bitmap): MeasureRecord? {
        // Null when external storage is unavailable, and then nothing is written.
        val dir = context.getExternalFilesDir("AR_Screenshots") ?: return null
        val now = System.currentTimeMillis()
        val name = "AR_$now.png"
        val file = File(dir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val store = GalleryLoader.storeFile(context)
        // The whole store is read, loadAll's order is reversed, the new entry is appended and the
        // file is overwritten with the result. For example, with 4 entries saved the new title
        // gets number 5.
        val saved = GalleryLoader(context).loadAll().reversed()
        val title = context.getString(R.string.ar_record_title, saved.size + 1)
        val dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date(now))
        // Two decimals with a dot, so 1.2345f becomes "1.23 m".
        val metres = String.format(Locale.ENGLISH, "%.2f m", totalMeters)
        store.writeText(Gson().toJson(ArGalleryModelData(saved + Index(dateTime, title, name, text, listOf(text, metres), now))))
        return MeasureRecord(Uri.fromFile(file).toString(), title, now, text)
    }

    fun formatDate(createdAt: Long?): String =
        createdAt?.let { SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(Date(it)) } ?: ""
}
