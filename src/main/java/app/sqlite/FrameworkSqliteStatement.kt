/*
 * Wraps a platform SQLiteStatement as a SqliteStatement, hands it to SqliteProgram as well, and
 * forwards insert and update-delete calls to it.
 */
package app.sqlite

import android.database.sqlite.SQLiteStatement

import app.db.SqliteStatement

class FrameworkSqliteStatement(private val delegate: SQLiteStatement) :
    SqliteProgram(delegate), SqliteStatement {
    override fun executeInsert(): Long = delegate.executeInsert()

    override fun executeUpdateDelete(): Int = delegate.executeUpdateDelete()
}
