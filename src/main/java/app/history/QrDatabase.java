/*
 * Declares the Room database that holds QrHistoryItem rows at schema version 1 and hands out its
 * DAO; getInstance builds the instance lazily, with double-checked locking, on the application
 * context.
 */
package app.history;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import model.QrHistoryItem;

/** The Room database of the QR history; QrDatabase_Impl is what Room generates for it. */
@Database(entities = {QrHistoryItem.class}, version = 1, exportSchema = false)
public abstract class QrDatabase extends RoomDatabase {
  // volatile, so a thread that sees a non-null value also sees a fully built database.
  private static volatile QrDatabase instance;

  public abstract QrHistoryDao qrHistoryDao();

  /** The one database of the process, opened on first use. */
  public static QrDatabase getInstance(Context context) {
    if (instance == null) {
      synchronized (QrDatabase.class) {
        if (instance == null) {
          instance = Room.databaseBuilder(context.getApplicationContext(), QrDatabase.class, "qr_history.db").build();
        }
      }
    }
    return instance;
  }
}
