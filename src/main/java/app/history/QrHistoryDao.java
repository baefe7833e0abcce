/*
 * Declares the Room queries on the QRModel table. Items are inserted, updated or deleted as whole
 * entities, or removed and looked up by their exact qrContent. The three list queries return
 * LiveData sorted by created_at, which Room refreshes for observers when the table changes.
 */
package app.history;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import model.QrHistoryItem;

/** Room DAO of the QR history (table QRModel); QrHistoryDao_Impl is its generated implementation. */
@Dao
public interface QrHistoryDao {
  /**
   * REPLACE means an item whose primary key already exists overwrites the stored row instead of
   * failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(QrHistoryItem item);

  @Delete
  void delete(QrHistoryItem item);

  @Update
  void update(QrHistoryItem item);

  @Query("DELETE FROM QRModel WHERE qrContent = :qrContent")
  void deleteByContent(String qrContent);

  @Query("SELECT * FROM QRModel WHERE qrContent = :qrContent")
  List<QrHistoryItem> findByContent(String qrContent);

  @Query("SELECT * FROM QRModel WHERE isFavourite = 1 ORDER BY created_at desc")
  LiveData<List<QrHistoryItem>> getFavourites();

  @Query("SELECT * FROM QRModel ORDER BY created_at desc")
  LiveData<List<QrHistoryItem>> getAllDescending();

  @Query("SELECT * FROM QRModel ORDER BY created_at asc")
  LiveData<List<QrHistoryItem>> getAllAscending();
}
