/*
 * Restores persisted tasks from the tasks table. Each row's data blob is gzip-decompressed, parsed
 * by Jsoner and kept only if the result is a PersistTask.
 */
package ru.valvonex.storage.db.operation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.mapping.Jsoner;
import ru.valvonex.storage.db.ReadOperations;
import ru.valvonex.tools.persisttask.PersistTask;
import ru.valvonex.utils.GZIPUtils;

public class ReadPersistTasksOperation implements ReadOperations<Collection<PersistTask>> {
    @Override
    public final Cursor query(SQLiteDatabase db) {
        return db.rawQuery("SELECT * FROM tasks", null);
    }

    @Override
    public final Collection<PersistTask> read(Cursor cursor) throws IOException {
        final ArrayList<PersistTask> tasks = new ArrayList<>(cursor.getCount());
        do {
            final int index = cursor.getColumnIndex("data");
            // Rows that lack the data column, hold a null blob or decode to another type are
            // skipped instead of failing the whole read.
            if (index >= 0) {
                final byte[] bytes = cursor.getBlob(index);
                if (bytes != null) {
                    // Decompression errors surface as the IOException that read declares. The
                    // bytes become text in the platform default charset.
                    final String data = new String(GZIPUtils.decompressBytes(bytes));
                    final Object object = Jsoner.read(data);
                    if (object instanceof PersistTask) {
                        tasks.add((PersistTask) object);
                    }
                }
            }
        } while (cursor.moveToNext());
        return tasks;
    }
}
