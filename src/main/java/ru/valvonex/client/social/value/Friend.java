/*
 * Holds a VK friend parsed from an API reply, with uid, names and photo bound by @Value keys and
 * online set afterwards from its raw value.
 */
package ru.valvonex.client.social.value;

import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.Value;

public class Friend extends GrandValue {

    public static final String UID        = "uid";

    public static final String FIRST_NAME = "first_name";

    public static final String LAST_NAME  = "last_name";

    public static final String PHOTO      = "photo";

    public static final String ONLINE     = "online";

    public static final Parcelable.Creator<Friend> CREATOR = getCreator(Friend.class);


    @Value(key = UID)
    public String  uid        = null;

    /**
     * Names default to "" rather than null.
     */
    @Value(key = FIRST_NAME)
    public String  first_name = "";

    @Value(key = LAST_NAME)
    public String  last_name  = "";

    @Value(key = PHOTO)
    public String  photo      = null;

    @Value
    public boolean online     = false;


    @Override
    public void afterCreateFromJson(final JSONObject jsonObject) throws JSONException {
        // Only a value whose string form is "1" sets online; 0, other values, a missing key or
        // null leave the default false.
        if(jsonObject.has(ONLINE) && !jsonObject.isNull(ONLINE)) {
            online = "1".equals(jsonObject.getString(ONLINE));
        }
    }
}
