/*
 * Loads every row of offline_files and rebuilds each OfflineFile from the JSON stored in its
 * offline_file column.
 */
package ru.valvonex.storage.db.operation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.storage.db.ReadOperations;
import ru.valvonex.utils.Assert;

public class ReadAllOfflineFilesOperation implements ReadOperations<List<OfflineFile>> {

    @Override
    public final Cursor query(SQLiteDatabase db) {
        return db.query("offline_files", null, null, null, null, null, null);
    }

    @Override
    public final List<OfflineFile> read(Cursor cursor) {
        final ArrayList<OfflineFile> result = new ArrayList<>(cursor.getCount());

        do {
            final int fileIndex = cursor.getColumnIndex("offline_file");
            // The column index is the same for every row, so a missing column is caught on the
            // first pass, and the method then returns the still-empty list.
            if (fileIndex < 0) {
                Assert.fail("can't find offline files column");
                return result;
            }
            final String json = cursor.getString(fileIndex);
            // A row whose JSON fails to parse is reported through Assert and left out of the
            // result.
            try {
                result.add(JacksonJsoner.read(OfflineFile.class, json));
            } catch (Exception e) {
                Assert.assertTrue(e.getMessage(), false);
            }
        } while (cursor.moveToNext());

        return result;
    }
}
