/*
 * Deletes the stored row of one persisted task, matched by the task's key, and logs an error when
 * nothing was removed.
 */
package ru.valvonex.storage.db.operation;

import android.database.sqlite.SQLiteDatabase;

import ru.valvonex.logging.L;
import ru.valvonex.storage.db.SimpleModifyOperations;
import ru.valvonex.tools.persisttask.PersistTask;

public class DeletePersistTaskOperation extends SimpleModifyOperations {
    public final PersistTask mTask;

    public DeletePersistTaskOperation(PersistTask task) {
        mTask = task;
    }

    @Override
    public final void doModifyOperations(SQLiteDatabase db) {
        final int result = db.delete("tasks", "key=?", new String[]{mTask.getKey()});
        // A count of zero means no row had this key, for example when the task was never saved or
        // was already deleted.
        if (result <= 0) {
            L.e("failed to remove task from database");
        }
    }
}
