/*
 * Saves one content item to local_history, replacing any earlier row for the same item so that
 * each item keeps one entry with a fresh time.
 */
package ru.valvonex.storage.db.operation;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.storage.db.SimpleModifyOperations;
import ru.valvonex.utils.StringUtils;

public class SaveLocalHistoryOperation extends SimpleModifyOperations {
    public final UserlistContent mContent;

    public SaveLocalHistoryOperation(UserlistContent content) {
        mContent = content;
    }

    @Override
    public final void doModifyOperations(SQLiteDatabase database) {
        // The key joins the negated compilation flag to the id and hashes the result with MD5. An
        // item with id 123 that is not from a compilation gives "true123".
        final String url = !mContent.isVideoFromCompilation() + String.valueOf(mContent.id);
        final String md5Id = StringUtils.getMd5Hash(url);

        //remove old content
        String selection = "url='" + md5Id + "'";
        // Deleting first keeps a single row per hashed key.
        database.delete("local_history", selection, null);

        final ContentValues contentValues = new ContentValues();
        //set new content
        contentValues.put("url", md5Id);
        contentValues.put("data", Serializer.toBytes(UserlistContent.class, mContent));
        contentValues.put("time", System.currentTimeMillis());
        database.insert("local_history", null, contentValues);
    }
}
