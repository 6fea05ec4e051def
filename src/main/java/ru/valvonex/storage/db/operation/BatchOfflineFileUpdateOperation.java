/*
 * Applies a batch of offline file changes in one modify operation: each entry either deletes its
 * row by key or is upserted through SaveOffileFileOperation.doOperation.
 */
package ru.valvonex.storage.db.operation;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;

import ru.valvonex.models.UpdateInfo;
import ru.valvonex.storage.db.SimpleModifyOperations;

public class BatchOfflineFileUpdateOperation extends SimpleModifyOperations {
    //Collection of update infos
    public final Collection mUpdateInfos;

    public BatchOfflineFileUpdateOperation(Collection<UpdateInfo> data) {
        mUpdateInfos = data;
    }

    private static final String WHERE_SCHEME = "offline_file_key=?";

    @Override
    public final void doModifyOperations(SQLiteDatabase db) {
        for (Object obj : mUpdateInfos) {
            UpdateInfo updateInfo = (UpdateInfo) obj;
            // Null entries are skipped rather than ending the batch.
            if (updateInfo == null) {
                continue;
            }
            // Removal matches offline_file_key against the key as text. Otherwise the file is
            // written with the same insert-or-update logic as a single save.
            if (updateInfo.isRemove) {
                db.delete("offline_files", WHERE_SCHEME, new String[]{String.valueOf(updateInfo.key)});
            } else {
                SaveOffileFileOperation.doOperation(updateInfo.file, db);
            }
        }
    }
}
