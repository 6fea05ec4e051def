/*
 * Represents one film or compilation discussion stored in the vk_discussion table. It is built
 * from JSON through GrandValue or from a Cursor, and written back as a row by getValues. STRINGS
 * is a projection that qualifies each discussion column by table name and adds two aggregates over
 * vk_message columns. Two discussions count as the same when id and isVideo match.
 */
package ru.valvonex.client.social.value;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.Value;

public class Discussion extends GrandValue {

    public static final String TABLE        = "vk_discussion";

    public static final String IS_VIDEO     = "is_video";

    public static final String ID           = "id";

    public static final String TITLE        = "title";

    public static final String TITLE_STR    = "title_str";

    public static final String POSTER       = "poster";

    public static final String UID          = "uid";

    public static final String CHAT_ID      = "chat_id";

    /**
     * Message.getValues stores read_state 1 only for unread incoming messages, so this sum counts
     * the unread ones; three unread and two read messages give 3.
     */
    public static final String COUNT_NEW    = "sum(vk_message.read_state)";

    /**
     * Counts the non-null vk_message.discussion_id values, so the five messages above give 5.
     */
    public static final String COUNT_MESS   = "count(vk_message.discussion_id)";

    public static final String LAST_MESSAGE = "last_message";

    public static final String UIDS         = "uids";

    public static final Parcelable.Creator<Discussion> CREATOR = getCreator(Discussion.class);


    public static final String[] STRINGS = {COUNT_NEW, COUNT_MESS, "vk_discussion.id", "vk_discussion.is_video", "vk_discussion.title", "vk_discussion.title_str", "vk_discussion.poster", "vk_discussion.uid", "vk_discussion.chat_id", "vk_discussion.last_message", "vk_discussion.uids"};

    @Value
    public boolean isVideo = true;

    @Value
    public int id               = 0;

    @Value
    public String  title        = null;

    @Value
    public String  poster       = null;

    @Value
    public String  titleString  = null;

    @Value
    public String  uid          = null;

    @Value
    public String  chat_id      = null;

    public int     messageCount = 0;

    public int     messageNew   = 0;

    @Value
    public String  uids         = null;

    @Value
    public long    lastMessage;

    /**
     * Reads only the plain discussion columns, never the aggregates, and the cursor must contain
     * every column named here. An is_video value of 1 means video, and any other value means a
     * compilation.
     */
    public Discussion(final Cursor cursor) {
        isVideo      = cursor.getInt(cursor.getColumnIndex(Discussion.IS_VIDEO)) == 1;
        id           = cursor.getInt(cursor.getColumnIndex(Discussion.ID));
        title        = cursor.getString(cursor.getColumnIndex(Discussion.TITLE));
        titleString  = cursor.getString(cursor.getColumnIndex(Discussion.TITLE_STR));
        poster       = cursor.getString(cursor.getColumnIndex(Discussion.POSTER));
        uid          = cursor.getString(cursor.getColumnIndex(Discussion.UID));
        chat_id      = cursor.getString(cursor.getColumnIndex(Discussion.CHAT_ID));
        lastMessage  = cursor.getLong(cursor.getColumnIndex(Discussion.LAST_MESSAGE));
        uids         = cursor.getString(cursor.getColumnIndex(Discussion.UIDS));
    }

    public Discussion() {
        super();
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof Discussion) {
            final Discussion item = (Discussion) o;
            // Title, chat and message fields are ignored, so a video and a compilation with the
            // same id are different discussions.
            return item.isVideo == isVideo && item.id == id;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: id 7 hashes to 218 as a video and 217 as a compilation.
        return 31 * id + (isVideo ? 1 : 0);
    }

    public ContentValues getValues() {
        final ContentValues cv = new ContentValues();
        cv.put(ID, id);
        cv.put(IS_VIDEO, isVideo ? 1 : 0);
        cv.put(TITLE, title);
        cv.put(TITLE_STR, titleString);
        cv.put(POSTER, poster);
        cv.put(UID, uid);
        cv.put(CHAT_ID, chat_id);
        cv.put(LAST_MESSAGE, Long.valueOf(lastMessage));
        cv.put(UIDS, uids);
        return cv;
    }

    /**
     * The table has no primary key or unique constraint, so the schema does not stop two rows
     * sharing id and is_video.
     */
    public static String getSql() {
        return "CREATE TABLE " + TABLE + " (" + Discussion.ID      + " INTEGER," + Discussion.TITLE    + " TEXT," + Discussion.POSTER + " TEXT," + Discussion.UID  + " TEXT," + Discussion.CHAT_ID + " TEXT," + Discussion.TITLE_STR   + " TEXT," + Discussion.UIDS + " TEXT," + Discussion.LAST_MESSAGE + " INTEGER," + Discussion.IS_VIDEO + " INTEGER" + ");";
    }
}
