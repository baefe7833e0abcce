/*
 * Keeps saved measurements as one Gson-serialised ArGalleryModelData in ar_gallery.json under
 * filesDir. loadAll and remove each read and parse the whole file; remove writes it back without
 * the matching records. A null context makes every call return at once, with an empty list from
 * loadAll.
 */
package gallery

import android.content.Context
import com.google.gson.Gson
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model.ArGalleryModelData
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model.Index
import java.io.File

/**
 * Reads the saved measurements: one JSON file (an [ArGalleryModelData]) in the app's files, the
 * newest record last. [loadNewest] reads it off the main thread.
 */
class GalleryLoader(private val context: Context?) {

    /** Delivers the newest record, or null when there is none, on a background thread. */
    fun loadNewest(callback: (Index?) -> Unit) {
        // A new thread per call; the first of the reversed list is the file's last record, and the
        // callback runs on that thread.
        Thread { callback(loadAll().firstOrNull()) }.start()
    }

    /** All records, newest first. */
    fun loadAll(): List<Index> {
        val file = storeFile(context ?: return emptyList())
        if (!file.exists()) return emptyList()
        val data = Gson().fromJson(file.readText(), ArGalleryModelData::class.java)
        // A file holding JSON null or no index list gives an empty list; reversed builds a new
        // list, so callers do not share the parsed data.
        return data?.index?.reversed() ?: emptyList()
    }

    /** Drops [item]'s record (the one with its image and time) from the store. */
    fun remove(item: Index) {
        val file = storeFile(context ?: return)
        val data = if (file.exists()) Gson().fromJson(file.readText(), ArGalleryModelData::class.java) else null
        data ?: return
        // Every record matching both image path and time is dropped, duplicates included; when
        // none match, the file is still rewritten unchanged.
        data.index = data.index.filterNot { it.imgpath == item.imgpath && it.DateTime == item.DateTime }
        file.writeText(Gson().toJson(data))
    }

    companion object {
        fun storeFile(context: Context): File = File(context.filesDir, "ar_gallery.json")
    }
}
