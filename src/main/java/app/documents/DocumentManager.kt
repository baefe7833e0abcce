/*
 * Shared by every caller in the process, since this state lives in one object rather than per
 * screen. load appends the path of each pending URI to pages and then drops the pending list;
 * refresh, getFileList and getCaptureStatus all read pages and treat null as empty.
 */
package app.documents

import android.net.Uri
import java.io.File

/**
 * The pages of the current scan (image file paths, in order), its mode name and capture status.
 * Captures arrive as URIs (setUris) and become pages on load().
 */
object DocumentManager {
    var pages: MutableList<String>? = null
    private var uris: ArrayList<Uri>? = null
    private var currentName: String = ""

    fun prepare() { if (pages == null) pages = ArrayList() }
    fun deleteAll() { pages?.clear(); uris?.clear() }
    @Synchronized fun reset() { pages = ArrayList() }

    /** Adds the pending captures as pages. */
    @Synchronized fun load() {
        val list = pages ?: ArrayList<String>().also { pages = it }
        // URIs whose path is null are skipped, and the new paths go after any pages already
        // present.
        uris?.mapNotNullTo(list) { it.path }
        uris = null
    }

    fun save() {}
    fun close() {}

    /** Drops pages whose file is gone. */
    @Synchronized fun refresh() { pages?.retainAll { File(it).exists() } }
    fun clear() { uris?.clear() }
    fun cleanUp() { uris = null }

    fun getCurrentName(): String = currentName
    fun setCurrentName(name: String) { currentName = name }
    fun getFileList(): List<File> = pages.orEmpty().map { File(it) }
    /**
     * Example: 2 pages give Multiple; 0 or 1 pages, or pages still null, give Single.
     */
    fun getCaptureStatus(): String = if ((pages?.size ?: 0) > 1) "Multiple" else "Single"
    fun setUris(list: ArrayList<Uri>) { uris = list }
    fun getUris(): List<Uri>? = uris
}
