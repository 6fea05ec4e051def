/*
 * Describes one VK message stored in vk_message, built from JSON through GrandValue or from a
 * Cursor and written with getValues. BaseColumns supplies _ID, which holds mid as the primary key.
 * Read state is stored inverted: the read_state column is 1 for an unread message, while isRead
 * and the JSON read_state value "1" mean read.
 */
package ru.valvonex.client.social.value;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.Value;

public class Message extends GrandValue implements BaseColumns {

    public static final String     TABLE           = "vk_message";

    public static final String     MID             = "mid";

    public static final String     DATE            = "date";

    public static final String     BODY            = "body";

    public static final String     TITLE           = "title";

    public static final String     UID             = "uid";

    public static final String     CHAT_ID         = "chat_id";

    public static final String     CHAT_ACTIVE     = "chat_active";

    public static final String     OUT             = "out";

    public static final String     READ_STATE      = "read_state";

    public static final String     DISCUSSION_ID   = "discussion_id";

    @Value(key = MID)
    public long    mid            = 0;

    @Value(key = DATE)
    public long    date           = 0;

    @Value(key = BODY)
    public String  body           = null;

    @Value(key = TITLE)
    public String  title          = null;

    @Value(key = UID)
    public String  uid            = null;

    @Value(key = CHAT_ID)
    public String  chat_id        = null;

    public boolean isMy           = false;

    @Value(key = CHAT_ACTIVE)
    public String  chat_active    = null;

    public boolean isRead         = false;

    /**
     * avatar is neither read from the cursor nor written by getValues.
     */
    public String  avatar         = null;

    /**
     * Links the message to a Discussion id and is written to the discussion_id column.
     */
    public int     discussionId;

    public Message() {
        super();
    }

    /**
     * The cursor must contain every column read here. A read_state of 0 means read, so an own
     * message saved with 0 comes back with isRead true.
     */
    public Message(final Cursor cursor) {
        mid             = cursor.getLong(cursor.getColumnIndex(_ID));
        date            = cursor.getLong(cursor.getColumnIndex(DATE));
        discussionId    = cursor.getInt(cursor.getColumnIndex(DISCUSSION_ID));
        body            = cursor.getString(cursor.getColumnIndex(BODY));
        title           = cursor.getString(cursor.getColumnIndex(TITLE));
        uid             = cursor.getString(cursor.getColumnIndex(UID));
        isMy            = cursor.getInt(cursor.getColumnIndex(OUT)) == 1;
        chat_id         = cursor.getString(cursor.getColumnIndex(CHAT_ID));
        chat_active     = cursor.getString(cursor.getColumnIndex(CHAT_ACTIVE));
        isRead          = cursor.getInt(cursor.getColumnIndex(READ_STATE)) == 0;
    }

    /**
     * mid has no column of its own and lives in _id, the INTEGER PRIMARY KEY, so each message id
     * maps to one row.
     */
    public static String getSql() {
        return "CREATE TABLE " + TABLE + " (" + Message._ID + " INTEGER PRIMARY KEY," + Message.BODY + " TEXT," + Message.TITLE + " TEXT," + Message.UID + " TEXT," + Message.CHAT_ID + " TEXT," + Message.CHAT_ACTIVE + " TEXT," + Message.DISCUSSION_ID + " INTEGER," + Message.OUT + " INTEGER," + Message.READ_STATE + " INTEGER," + Message.DATE + " INTEGER);";
    }

    public ContentValues getValues() {
        final ContentValues cv = new ContentValues();
        cv.put(_ID          , mid);
        cv.put(DATE         , date);
        cv.put(BODY         , body);
        cv.put(TITLE        , title);
        cv.put(UID          , uid);
        cv.put(OUT          , isMy ? 1 : 0);
        cv.put(DISCUSSION_ID, discussionId);
        cv.put(CHAT_ID      , chat_id);
        cv.put(CHAT_ACTIVE  , chat_active);
        // Own messages are always stored as read: an unread incoming message gives 1, a read
        // incoming message 0 and an own message 0.
        cv.put(READ_STATE   , isRead || isMy ? 0 : 1);
        return cv;
    }

    @Override
    public void afterCreateFromJson(final JSONObject jsonObject) throws JSONException {
        // Both values are compared as strings to "1", so a missing, null or any other value leaves
        // the field unchanged from its default of false.
        if(jsonObject.has(READ_STATE) && !jsonObject.isNull(READ_STATE)) {
            isRead = "1".equals(jsonObject.getString(READ_STATE));
        }
        if(jsonObject.has(OUT) && !jsonObject.isNull(OUT)) {
            isMy = "1".equals(jsonObject.getString(OUT));
        }
    }
}
