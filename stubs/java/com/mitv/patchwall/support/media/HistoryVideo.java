/*
 * Stand-in for the TV launcher's media SDK (com.mitv.patchwall.support.media), which no registry
 * serves: the launcher's watch-history row. Only the members the app calls.
 */
package com.mitv.patchwall.support.media;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public final class HistoryVideo extends MediaRow {
    public static final Uri CONTENT_URI = PatchWallUtils.contentUri("history_video");

    public static final String[] PROJECTION_V4 = {"media_id", "uri", "age", "title", "source",
            "poster_ver", "poster_hor", "episode_id", "position", "duration", "modified_time",
            "package_name"};
    public static final String[] PROJECTION_V5 = {"media_id", "uri", "age", "title", "source",
            "poster_ver", "poster_hor", "episode_media_id", "episode_id", "position", "duration",
            "modified_time", "package_name"};

    HistoryVideo(ContentValues values) {
        super(values);
    }

    public static HistoryVideo fromCursor(Cursor cursor, boolean isV5) {
        return new HistoryVideo(read(cursor, isV5 ? PROJECTION_V5 : PROJECTION_V4));
    }

    public static final class Builder {
        public final ContentValues mValues = new ContentValues();

        public Builder(String mediaId, String uri, String age) {
            mValues.put("media_id", mediaId);
            mValues.put("uri", uri);
            mValues.put("age", age);
        }

        public HistoryVideo build() {
            return new HistoryVideo(mValues);
        }
    }
}
