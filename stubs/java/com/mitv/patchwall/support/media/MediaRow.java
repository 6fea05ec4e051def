/*
 * Stand-in for the TV launcher's media SDK (com.mitv.patchwall.support.media), which no registry
 * serves: a row of the launcher's provider, held as ContentValues, read back from a cursor.
 */
package com.mitv.patchwall.support.media;

import android.content.ContentValues;
import android.database.Cursor;

abstract class MediaRow {
    public final ContentValues mValues;

    MediaRow(ContentValues values) {
        mValues = new ContentValues(values);
    }

    static ContentValues read(Cursor cursor, String[] projection) {
        final ContentValues values = new ContentValues();
        for (String column : projection) {
            final int index = cursor.getColumnIndex(column);
            if (index >= 0 && !cursor.isNull(index)) {
                values.put(column, cursor.getString(index));
            }
        }
        return values;
    }

    public String getMediaId() {
        return mValues.getAsString("media_id");
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + mValues;
    }
}
