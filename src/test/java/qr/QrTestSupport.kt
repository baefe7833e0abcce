/*
 * Helpers shared by the QR tests. One single-thread executor takes all of ArchTaskExecutor's disk
 * work, so onIo and settle can wait for it by queueing behind it. Tests call install before
 * building screens and uninstall afterwards, and settle alternates that thread with the main
 * looper.
 */
package qr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.recyclerview.widget.RecyclerView
import app.history.QrDatabase
import utils.ImageStorage
import data.HistoryRepository
import model.QrHistoryItem
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Runs the database's background work on one known thread, so a test can wait for it. */
object QrTestSupport {
    /**
     * One thread, so a task submitted here runs only after everything queued before it.
     */
    private val io = Executors.newSingleThreadExecutor()

    fun install() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) { io.execute(runnable) }
            override fun postToMainThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
            override fun isMainThread() = Looper.getMainLooper().isCurrentThread
        })
    }

    fun uninstall() = ArchTaskExecutor.getInstance().setDelegate(null)

    /**
     * Blocks the caller until block has run on io; an exception comes back wrapped by Future.get.
     */
    fun <T> onIo(block: () -> T): T = io.submit(block).get()

    /** Lets queued writes, table invalidations and LiveData updates all run. */
    fun settle() = repeat(6) {
        onIo { }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs on io because Room refuses clearAllTables on the main thread.
     */
    fun clear(ctx: Context) = onIo { QrDatabase.getInstance(ctx).clearAllTables() }

    /** Saves a made-up code as the create screen does: an image file and a history row. */
    fun save(ctx: Context, content: String, type: String, time: Long, data: String = content): QrHistoryItem {
        val bmp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val item = QrHistoryItem().apply {
            setContent(content); setData(data); setType(type); setFormat("QR_CODE")
            setCreatedAt(time); setImagePath(ImageStorage.saveBitmap(ctx, bmp))
        }
        HistoryRepository(ctx).insert(item)
        settle()
        return item
    }

    /** The content texts of the list's rows, top to bottom. */
    fun rowTexts(list: RecyclerView): List<String> {
        // A RecyclerView makes row views only when it is laid out, so it is measured and laid out
        // at 1080 by 1920 first; only rows that fit that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map {
            (list.getChildAt(it) as ViewGroup).findViewById<TextView>(app.R.id.qrRowContent).text.toString()
        }
    }
}
