/*
 * Stand-in for the TV launcher's media SDK (com.mitv.patchwall.support.media), which no registry
 * serves: the launcher's subscription row. Only the members the app calls.
 */
package com.mitv.patchwall.support.media;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public final class Subscription extends MediaRow {
    public static final Uri CONTENT_URI = PatchWallUtils.contentUri("subscription");

    public static final String[] PROJECTION_V4 = {"media_id", "uri", "title", "type", "poster_hor",
            "poster_ver", "description", "extra", "package_name"};
    public static final String[] PROJECTION_V5 = PROJECTION_V4;

    Subscription(ContentValues values) {
        super(values);
    }

    public static Subscription fromCursor(Cursor cursor, boolean isV5) {
        return new Subscription(read(cursor, isV5 ? PROJECTION_V5 : PROJECTION_V4));
    }

    public static final class Builder {
        public final ContentValues mValues = new ContentValues();

        public Builder(String mediaId, String uri) {
            mValues.put("media_id", mediaId);
            mValues.put("uri", uri);
        }

        public Subscription build() {
            return new Subscription(mValues);
        }
    }
}
