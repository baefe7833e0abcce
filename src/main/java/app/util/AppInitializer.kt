/*
 * Holds the app's storage root, found once from a Context, and hands it out as text with and
 * without a trailing separator; the remaining members store flags and the current folder name set
 * by the screens.
 */
package app.util

import android.content.Context
import java.io.File

/** App-wide storage root and scan flags. init must run before any path is read. */
object AppInitializer {
    private var root: File? = null
    private var flag = false
    private var cropFlag = false
    private var previewFlag = false
    private var folderName: String? = null

    fun init(context: Context) {
        val app = context.applicationContext ?: context
        // The app-specific external files directory is used when the platform returns one, and
        // internal storage otherwise.
        root = app.getExternalFilesDir(null) ?: app.filesDir
    }

    /** The storage root, without a trailing slash. */
    @JvmStatic
    fun getRootDir(): String = root?.absolutePath ?: ""

    /** The storage root with a trailing slash. */
    @JvmStatic
    fun getBasePath(): String = getRootDir() + File.separator

    @JvmStatic
    fun getBaseDir(): String = getBasePath()

    @JvmStatic
    fun setFlag(value: Boolean) { flag = value }

    @JvmStatic
    fun setCropFlag(value: Boolean) { cropFlag = value }

    @JvmStatic
    fun setPreviewFlag(value: Boolean) { previewFlag = value }

    @JvmStatic
    fun setCurrentFolderName(name: String?) { folderName = name }

    @JvmStatic
    fun currentFolderName(): String? = folderName
}
