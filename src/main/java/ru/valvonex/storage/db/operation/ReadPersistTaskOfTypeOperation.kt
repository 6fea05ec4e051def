/*
 * Loads every row of the tasks table whose type matches mType. query runs a parameterized SELECT,
 * and read turns each row's data blob into a PersistTask through Jsoner after gzip decompression
 * and UTF-8 decoding, dropping rows whose JSON is not a PersistTask.
 */
package ru.valvonex.storage.db.operation

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import kotlin.text.Charsets

import ru.valvonex.mapping.Jsoner
import ru.valvonex.storage.db.ReadOperations
import ru.valvonex.tools.persisttask.PersistTask
import ru.valvonex.utils.GZIPUtils

class ReadPersistTaskOfTypeOperation constructor(val mType: String) : ReadOperations<Collection<PersistTask?>?> {
    override fun query(database: SQLiteDatabase?): Cursor? {
        return database!!.rawQuery("SELECT * FROM tasks WHERE type = ? ", arrayOf<String?>(mType))
    }

    override fun read(cursor: Cursor?): Collection<PersistTask?>? {
        val result: MutableList<PersistTask?> = mutableListOf()
        // The do-while reads the current row before moving, so read expects a cursor that already
        // sits on its first row.
        do {
            val dataIndex = cursor!!.getColumnIndex("data")
            if (dataIndex >= 0) {
                val compressedTask = cursor.getBlob(dataIndex)
                if (compressedTask == null) {
                    // Inside a do-while, continue jumps to moveToNext, so a null blob skips only
                    // its own row.
                    continue
                }

                val task = Jsoner.read(String(GZIPUtils.decompressBytes(compressedTask), Charsets.UTF_8)) as? PersistTask
                if (task != null) {
                    result.add(task)
                }
            }
        } while (cursor.moveToNext())
        return result
    }
}
