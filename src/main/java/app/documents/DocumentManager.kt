package app.documents

import android.net.Uri
import java.io.File

/** The pages of the current scan, its mode name and capture status. */
object DocumentManager {
    var pages: MutableList<String>? = null
    private var uris: ArrayList<Uri>? = null
    private var currentName: String = ""

    fun prepare() { if (pages == null) pages = ArrayList() }
    fun deleteAll() { pages?.clear() }
    fun reset() { pages = ArrayList() }
    fun load() {}
    fun save() {}
    fun close() {}
    fun refresh() {}
    fun clear() { uris?.clear() }
    fun cleanUp() { uris = null }

    fun getCurrentName(): String = currentName
    fun setCurrentName(name: String) { currentName = name }
    fun getFileList(): List<File> = pages.orEmpty().map { File(it) }
    fun getCaptureStatus(): String = if ((pages?.size ?: 0) > 1) "Multiple" else "Single"
    fun setUris(list: ArrayList<Uri>) { uris = list }
    fun getUris(): List<Uri>? = uris
}
