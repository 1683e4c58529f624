/*
 * Reads string and integer values by key from an on-device SQLite database and returns a caller
 * default whenever a value is absent or a read fails. Each public getter picks its table through a
 * private getter, which calls getValueFromTable and then getValueFromDb. getValueFromDb checks
 * that the table exists before querying and deletes the database file after an SQLite error.
 * onCreate only creates the store table, and upgrades to version 2 or higher drop and recreate it.
 */
package ir.dorravo.utils

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import ir.dorravo.internal.log.Mlog
import java.io.File

/**
 * A persistent storage wrapper which is responsible for reading
 * primitive values from its SQLite database.
 */
class DBUtils(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, DATABASE_VERSION) {
    /**
     * Path of the same database file the helper opens; delete() removes it after an SQLite read
     * error.
     */
    private val file: File = context.applicationContext.getDatabasePath(DATABASE_NAME)

    companion object {
        private const val KEY_FIELD = "key"
        private const val VALUE_FIELD = "value"
        private const val DATABASE_VERSION = 2
        private const val DATABASE_NAME = "ir.dorravo.sdk"
        private const val LONG_STORE_TABLE_NAME = "long_store"
        private const val STORE_TABLE_NAME = "store"
        private const val CREATE_STORE_TABLE = "CREATE TABLE IF NOT EXISTS " + STORE_TABLE_NAME + " ( " +
                KEY_FIELD + " TEXT PRIMARY KEY NOT NULL, " +
                VALUE_FIELD + " TEXT" + ");"
    }

    private fun delete() {
        try {
            file.delete()
        } catch (e: SecurityException) {
            Mlog.error("Utils", "Database delete failed")
        }
    }

    @Synchronized
    private fun getLongValue(key: String): Long? {
        return getValueFromTable(LONG_STORE_TABLE_NAME, key) as Long?
    }

    @Synchronized
    private fun getValue(key: String): String? {
        return getValueFromTable(STORE_TABLE_NAME, key) as String?
    }

    @Synchronized
    private fun getValueFromDb(table: String, key: String): Any? = runCatching {
        val database = readableDatabase
        if (!tableExist(database, table)) return null
        var cursor: Cursor? = null
        try {
            var value: Any? = null
            cursor = database.query(
                table, arrayOf(KEY_FIELD, VALUE_FIELD),
                "$KEY_FIELD = ?", arrayOf(key), null, null, null, null
            )
            if (cursor!!.moveToFirst()) {
                // Column 1 is VALUE_FIELD; the store table yields a String and any other table a
                // Long, which the callers cast back.
                value = if (table == STORE_TABLE_NAME) cursor.getString(1) else cursor.getLong(1)
            }
            return value
        } catch (e: Exception) {
            Mlog.error("Utils", "getValue from $table failed")
            if (e is SQLiteException) {
                // Only SQLite errors remove the database file; other exceptions just log and
                // return null.
                delete()
            }
            return null
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
    }.getOrNull()

    @Synchronized
    private fun getValueFromTable(table: String, key: String): Any? {
        return getValueFromDb(table, key)
    }

    private fun resetDatabase(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS $STORE_TABLE_NAME")
        onCreate(db)
    }

    /**
     * Looks the name up in sqlite_master and closes the cursor on both paths; a missing table
     * makes reads return null instead of failing.
     */
    private fun tableExist(db: SQLiteDatabase, tableName: String): Boolean {
        val cursor = db.rawQuery(
            "select DISTINCT tbl_name from sqlite_master where tbl_name = '$tableName'",
            null
        )
        if (cursor != null) {
            if (cursor.count > 0) {
                cursor.close()
                return true
            }
            cursor.close()
        }
        return false
    }

    fun getIntValue(key: String, defaultValue: Int): Int {
        // A failed cast or read gives null, so the default is used; a stored 4294967297 becomes 1
        // through toInt().
        val value = try { getLongValue(key) } catch (e: RuntimeException) { null }
        return value?.toInt() ?: defaultValue
    }

    fun getStringValue(key: String, defaultValue: String?): String? {
        val value = try { getValue(key) } catch (e: RuntimeException) { null }
        return value ?: defaultValue
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_STORE_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when {
            oldVersion > newVersion -> {
                Mlog.error("Utils", "Database onUpgrade called with invalid oldVersion and newVersion")
                resetDatabase(db)
            }
            newVersion <= 1 -> return
            else -> {
                // With DATABASE_VERSION 2, moving from version 1 lands here, so the store table
                // and all its values are dropped and recreated empty.
                resetDatabase(db)
            }
        }
    }
}
