package ru.valvonex.mapping;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the fields a CustomJsonable model handles itself into the JSON object (mData). With
 * AllFields the whole state is written (for storage), else the form the server sends.
 */
public class JsonableWriter extends BaseValueWriter<JSONObject> {

    public final boolean AllFields;

    /** Key of the array writeStringArray fills. */
    private final String mArrayKey;

    public JsonableWriter(JSONObject data, boolean allFields) {
        this(data, allFields, null);
    }

    public JsonableWriter(JSONObject data, boolean allFields, String arrayKey) {
        super(data);
        AllFields = allFields;
        mArrayKey = arrayKey;
    }

    public JSONObject getData() {
        return mData;
    }

    public void writeString(String key, String value) throws JSONException {
        if (value != null) {
            mData.put(key, value);
        }
    }

    public void writeInt(int value, String key) throws JSONException {
        mData.put(key, value);
    }

    public void writeObject(Object value, String key) throws JSONException {
        if (value != null) {
            mData.put(key, Jsoner.write(value, AllFields));
        }
    }

    public void writeGenericArray(String key, Object[] array) throws JSONException {
        if (array != null) {
            mData.put(key, Jsoner.toArray(array, AllFields, true));
        }
    }

    @Override
    public void writeStringArray(String[] array) {
        if (array != null && mArrayKey != null) {
            try {
                mData.put(mArrayKey, new JSONArray(array));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
