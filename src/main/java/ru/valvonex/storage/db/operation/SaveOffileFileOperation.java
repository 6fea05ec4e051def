/*
 * Writes one OfflineFile into offline_files under its key, storing a derived purchase category, a
 * verimatrix flag and the file's JSON. The static doOperation does the work so that
 * BatchOfflineFileUpdateOperation can reuse it inside its own batch, and the instance method only
 * delegates to it.
 */
package ru.valvonex.storage.db.operation;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import ru.valvonex.mapping.Jsoner;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.storage.db.SimpleModifyOperations;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public class SaveOffileFileOperation extends SimpleModifyOperations {

    private static final String WHERE_SCHEME = "offline_file_key=?";

    public final OfflineFile mFile;

    public SaveOffileFileOperation(OfflineFile file) {
        mFile = file;
    }

    public static void doOperation(OfflineFile file, SQLiteDatabase db) {
        final ContentValues values = new ContentValues();

        Assert.assertNotNull(file);
        final String key = file.getKey();
        Assert.assertNotNull(key);
        values.put("offline_file_key", key);
        final IviPurchase purchase = file.getPurchase();
        // No purchase gives not_available and a subscription purchase gives subscription. A
        // purchase whose object_type includes EST_OBJECT_TYPE gives eternal only with ETERNAL
        // ownership, and every other case gives temporal.
        final String objectType;
        if (purchase != null) {
            if (purchase.isSvod()) {
                objectType = "object_type_subscription";
            } else {
                if (ArrayUtils.containsValue(purchase.object_type, IviPurchase.EST_OBJECT_TYPE)) {
                    objectType = (purchase.ownership_type != null && purchase.ownership_type == OwnershipType.ETERNAL) ? "object_type_content_eternal" : "object_type_content_temporal";
                } else {
                    objectType = "object_type_content_temporal";
                }
            }
        } else {
            objectType = "object_type_content_not_available";
        }

        values.put("offline_file_object_type", objectType);
        // Stored as 1 or 0 because SQLite has no boolean type.
        values.put("offline_file_is_for_verimatrix_user", file.isVerimatrixUser ? 1 : 0);
        final String json = Jsoner.toString(file);
        Assert.assertNotNull(json);

        values.put("offline_file", json);
        //если вставить не удастся - не страшно
        final long result = db.insertWithOnConflict("offline_files", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        if (result == -1) {
            final long updated = db.update("offline_files", values, WHERE_SCHEME, new String[]{key});
            //если не получилось обновить - все очень плохо
            Assert.assertTrue(updated >= 0);
        }
    }

    @Override
    public final void doModifyOperations(SQLiteDatabase db) {
        doOperation(mFile, db);
    }
}
