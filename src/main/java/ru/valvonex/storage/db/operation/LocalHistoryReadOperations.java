/*
 * Reads the local_history table newest first, ordered by time DESC; query supplies the cursor and
 * read turns each row's serialized "data" blob back into a UserlistContent.
 */
package ru.valvonex.storage.db.operation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.storage.db.ReadOperations;

public class LocalHistoryReadOperations implements ReadOperations<UserlistContent[]> {

    @Override
    public Cursor query(@NonNull SQLiteDatabase db) {
        return db.query("local_history",
                null,
                null,
                null,
                null,
                null,
                "time DESC");
    }

    @Nullable
    @Override
    public UserlistContent[] read(@NonNull Cursor cursor) {
        final Collection<UserlistContent> storedData;

        storedData = new ArrayList<>();
        // The do-while converts the current row before advancing, so the cursor must already be
        // positioned on its first row when read is called.
        do {
            byte[] data = cursor.getBlob(cursor.getColumnIndex("data"));
            // Rows with a null or zero-length blob are skipped, not turned into empty objects.
            if (data != null && data.length > 0) {
                try {
                    final UserlistContent content = Serializer.read(data, UserlistContent.class);
                    storedData.add(content);
                } catch (Serializer.VersionChangedException e) {
                    e.printStackTrace();
                }
            }
        } while (cursor.moveToNext());

        return storedData.toArray(new UserlistContent[0]);
    }
}
