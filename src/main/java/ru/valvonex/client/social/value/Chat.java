/*
 * Holds a VK chat mapped from JSON by GrandValue, with each field bound to its JSON key through
 * @Value and CREATOR letting it travel as a Parcelable.
 */
package ru.valvonex.client.social.value;

import android.os.Parcelable;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.Value;

public class Chat extends GrandValue {

    public static final String TYPE       = "type";

    public static final String CHAT_ID    = "chat_id";

    public static final String TITLE      = "title";

    public static final String ADMIN_ID   = "admin_id";

    public static final String USERS      = "users";

    public static final Parcelable.Creator<Chat> CREATOR = getCreator(Chat.class);


    @Value(key = TYPE)
    public String   type      = null;

    @Value(key = CHAT_ID)
    public long     chat_id   = 0;

    @Value(key = TITLE)
    public String   title     = null;

    @Value(key = ADMIN_ID)
    public String   admin_id  = null;

    /**
     * The JSON users array is mapped to strings, one per entry.
     */
    @Value(key = USERS)
    public String[] users     = null;
}
