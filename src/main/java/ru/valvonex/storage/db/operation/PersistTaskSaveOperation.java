package ru.valvonex.storage.db.operation;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

import ru.valvonex.mapping.Jsoner;
import ru.valvonex.storage.db.ModifyOperations;
import ru.valvonex.tools.persisttask.PersistTask;
import ru.valvonex.utils.GZIPUtils;

/**
 * Stores a task under its key, with its class name as the type that ReadPersistTaskOfTypeOperation
 * selects by, and its JSON gzip-compressed as the read operations decode it. A task already stored
 * under the key is replaced.
 */
public class PersistTaskSaveOperation implements ModifyOperations<Boolean> {
    public final PersistTask mTask;

    public PersistTaskSaveOperation(PersistTask task) {
        mTask = task;
    }

    @Override
    public final Boolean modify(SQLiteDatabase db) throws IOException {
        final ContentValues values = new ContentValues();
        final String key = mTask.getKey();
        values.put("key", key);
        values.put("type", mTask.getClass().getName());
        values.put("data", GZIPUtils.compressBytes(Jsoner.toString(mTask).getBytes()));
        final int count = db.update("tasks", values, "key=?", new String[]{key});
        if (count == 0) {
            db.insert("tasks", null, values);
        }
        return true;
    }
}
