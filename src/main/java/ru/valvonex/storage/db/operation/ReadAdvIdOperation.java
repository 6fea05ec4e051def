/*
 * Looks up avd rows with a given ad id and type, and returns the id column of the cursor's current
 * row, or null when that column is absent.
 */
package ru.valvonex.storage.db.operation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ru.valvonex.models.adv.Adv;
import ru.valvonex.storage.db.ReadOperations;

public class ReadAdvIdOperation implements ReadOperations<Integer> {
    public final Adv mAdv;

    public ReadAdvIdOperation(Adv adv) {
        mAdv = adv;
    }

    @Override
    public final Cursor query(SQLiteDatabase db) {
        // Each %n$2s pads values shorter than two characters with a leading space, so id 7 becomes
        // " 7", which SQL parses the same. Only the type is passed as a bound argument.
        return db.rawQuery(String.format("SELECT * FROM %1$2s WHERE %2$2s = %3$2s AND %4$2s = ?",
                "avd",
                "id", mAdv.id,
                "type"), new String[]{String.valueOf(mAdv.type)});
    }

    @Override
    public final Integer read(Cursor cursor) {
        Integer result = null;
        int columnIndex = cursor.getColumnIndex("id");
        if (columnIndex >= 0) {
            result = cursor.getInt(columnIndex);
        }
        return result;
    }
}
