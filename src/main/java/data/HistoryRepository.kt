package data

import android.content.Context
import androidx.lifecycle.LiveData
import app.history.QrDatabase
import model.QrHistoryItem

/**
 * The QR history as the screens use it. Each list is made once per repository, so a screen can
 * drop its observers before observing again; writes run on the database's background executor.
 */
class HistoryRepository(context: Context) {

    private val database = QrDatabase.getInstance(context)
    private val store = database.qrHistoryDao()
    private val newestFirst by lazy { store.getAllDescending() }
    private val oldestFirst by lazy { store.getAllAscending() }
    private val favourites by lazy { store.getFavourites() }

    fun getAllItems(): LiveData<List<QrHistoryItem>> = newestFirst

    fun getAllItemsOldestFirst(): LiveData<List<QrHistoryItem>> = oldestFirst

    fun getFavouriteItems(): LiveData<List<QrHistoryItem>> = favourites

    /** The batch list: newest first; the batch screen shows as many as were scanned. */
    fun getScans(): LiveData<List<QrHistoryItem>> = newestFirst

    fun insert(item: QrHistoryItem) = database.queryExecutor.execute { store.insert(item) }

    fun insertQr(item: QrHistoryItem?) {
        item?.let { insert(it) }
    }

    fun update(item: QrHistoryItem) = database.queryExecutor.execute { store.update(item) }

    fun delete(item: QrHistoryItem) = database.queryExecutor.execute { store.delete(item) }

    fun deleteQr(content: String) = database.queryExecutor.execute { store.deleteByContent(content) }

    /** Blocking: call it off the main thread. */
    fun findByContent(content: String): List<QrHistoryItem>? = store.findByContent(content)

    fun getByContent(content: String): List<QrHistoryItem>? = findByContent(content)
}
