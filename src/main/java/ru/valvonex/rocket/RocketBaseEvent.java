/*
 * Declares an event that yields its JSON and an optional forced path, along with the Details list
 * of name/value pairs that events carry. Details keeps keys and values in two parallel lists, so
 * one name may appear many times. toJson turns the pairs into an array of name/value objects.
 */
package ru.valvonex.rocket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.utils.Assert;

public interface RocketBaseEvent {

    JSONObject getJson();

    String getForcedRocketPath();

    class Details {

        /**
         * One shared instance: anything put into it would appear in the details of every caller
         * that passes EMPTY.
         */
        public static final Details EMPTY = new Details();

        public final ArrayList mKeys = new ArrayList();

        public final ArrayList mValues = new ArrayList();

        public Boolean hasBasicDetails = false;

        /**
         * Appends without a key check, so repeated keys stay as separate pairs at matching indexes
         * in both lists.
         */
        public void put(Object value, final String key) {
            Assert.assertNotNull("please check value!=null and replace it with empty string, the key is " + key, value);
            Assert.assertFalse("Don't use name & value: use just put(your_name, your_value)", "value".equals(key));
            mKeys.add(key);
            mValues.add(value);
        }

        /**
         * indexOf finds the first match only: with keys [a, b, a], putOrSet(x, "a") replaces index
         * 0 and leaves index 2.
         */
        public void putOrSet(Object value, final String key) {
            Assert.assertNotNull("please check value!=null and replace it with empty string, the key is " + key, value);
            Assert.assertFalse("Don't use name & value: use just put(your_name, your_value)", "value".equals(key));
            final int index = mKeys.indexOf(key);
            if (index == -1) {
                put(value, key);
                return;
            }
            mValues.set(index, value);
        }

        public JSONArray toJson() {
            // No pairs gives null, not an empty array.
            if ((mKeys.size() == 0) || (mValues.size() == 0)) {
                return null;
            }
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < mKeys.size(); i++) {
                try {
                    jsonArray.put(new JSONObject().put("name", mKeys.get(i)).put("value", mValues.get(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return jsonArray;
        }
    }

}
