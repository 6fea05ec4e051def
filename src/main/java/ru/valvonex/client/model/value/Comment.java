/*
 * A user comment read from JSON through GrandValue. The id, text, author and avatar come straight
 * from their keys, while the "added" timestamp arrives as text and is turned into epoch
 * milliseconds after parsing.
 */
package ru.valvonex.client.model.value;

import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.processor.Value;

/**
 * Комментарий
 *
 */
public class Comment extends GrandValue {
    public static final String ID = "id";
    public static final String TEXT = "text";
    public static final String AUTHOR = "author";
    public static final String AVATAR = "avatar";
    public static final String ADDED = "added";
    /**
     * Shared by all instances, so access below is synchronized because SimpleDateFormat is not
     * thread-safe. It parses in the device's default time zone.
     */
    private static final SimpleDateFormat destDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final Parcelable.Creator<Comment> CREATOR = getCreator(Comment.class);

    @Value (key = ID)
    public int id = 0;

    @Value (key = TEXT)
    public String text = null;

    @Value (key = AUTHOR)
    public String author = null;

    @Value (key = AVATAR)
    public String avatar = null;

    @Value (key = ADDED, parcelable = false)
    public String addedString = null;

    @Value
    public long added = 0;

    @Value
    public int rate = 0;

    @Override
    public void afterCreateFromJson(JSONObject jsonObject) throws JSONException {
        try {
            synchronized (destDateFormat) {
                // A null string gives 0. A value that does not match the full date-and-time
                // pattern, such as one without the time part, throws ParseException.
                added = addedString == null ? 0 : destDateFormat.parse(addedString).getTime();
            }
        } catch (ParseException e) {
            // В случае ошибки парсинга значение не меняется
        }
    }
}
