/*
 * Deletes the offline_files row whose offline_file_key equals the given key, using the same key
 * condition as the batch removal path. No row changes if the key is unknown.
 */
package ru.valvonex.storage.db.operation;

import android.database.sqlite.SQLiteDatabase;

import ru.valvonex.storage.db.SimpleModifyOperations;

public class RemoveOffileFileOperation extends SimpleModifyOperations {

    public final String mKey;

    public RemoveOffileFileOperation(String key) {
        mKey = key;
    }

    private static final String WHERE_SCHEME = "offline_file_key=?";

    @Override
    public final void doModifyOperations(SQLiteDatabase db) {
        db.delete("offline_files", WHERE_SCHEME, new String[]{String.valueOf(mKey)});
    }
}
