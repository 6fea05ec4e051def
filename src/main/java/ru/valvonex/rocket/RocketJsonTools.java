/*
 * Helpers that write a value into a JSONObject only when it counts as set: a null object or enum,
 * or an int or long equal to -1, is skipped, so an unset field leaves its key out rather than
 * sending a placeholder. uiToJson and flattenAndPutNotEmpty build on these to write arrays of UI
 * elements and to copy one object's keys into another.
 */
package ru.valvonex.rocket;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import ru.valvonex.utils.ArrayUtils;

public class RocketJsonTools {

    /** No items and no details, for impressions of an element alone. */
    public static final RocketUIElement[] EMPTY_ITEMS = RocketUIElement.EMPTY_ARRAY;
    public static final RocketBaseEvent.Details EMPTY_DETAILS = RocketBaseEvent.Details.EMPTY;

    public static void putNotEmpty(@NonNull final JSONObject json, @NonNull final String key, @Nullable final Object value) {
        if (value != null) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                // A failed put is printed and swallowed, so the key is just missing and the caller
                // goes on.
                e.printStackTrace();
            }
        }
    }

    /**
     * Only -1 means unset here: 0 and other negative values are still written, e.g. a position of
     * 0 is sent as 0 while -1 is dropped.
     */
    public static void putNotEmpty(@NonNull final JSONObject json, @NonNull final String key, final int value) {
        if (value != -1) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void putNotEmpty(@NonNull final JSONObject json, @NonNull final String key, final long value) {
        if (value != -1) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void putNotEmpty(@NonNull final JSONObject json, @NonNull final String key, @Nullable final Enum anEnum) {
        if (anEnum != null) {
            try {
                json.put(key, anEnum.name());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static JSONArray uiToJson(final RocketUIElement[] rocketUIElements) {
        // Null or a zero-length array yields null, not an empty JSONArray; null entries are
        // skipped, so an array holding only nulls gives an empty JSONArray.
        if (ArrayUtils.isEmpty(rocketUIElements)) {
            return null;
        }
        final JSONArray jsonArray = new JSONArray();
        for (RocketUIElement rocketUIElement : rocketUIElements) {
            if (rocketUIElement != null) {
                jsonArray.put(rocketUIElement.getJson());
            }
        }
        return jsonArray;
    }

    /**
     * Puts each key of part into json at its top level (a playback problem's info and error parts
     * are sent flat), each as putNotEmpty writes it.
     */
    public static void flattenAndPutNotEmpty(@NonNull final JSONObject json, @NonNull final JSONObject part) {
        final Iterator<String> keys = part.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            // opt returns an Object, so the Object overload is chosen: a boxed Integer -1 is
            // written, unlike a primitive -1, and only null values are left out.
            putNotEmpty(json, key, part.opt(key));
        }
    }
}
