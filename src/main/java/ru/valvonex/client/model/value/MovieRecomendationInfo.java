/*
 * Recommendation model holding an array of short content entries, built from a JSON object, a
 * Parcel or explicit values. Each constructor and writeToParcel handle the parent's fields first
 * and the content array after them, so parcel reads and writes must keep that order.
 * afterCreateFromJson refills content from the "content" key once generic JSON creation has run.
 */
package ru.valvonex.client.model.value;

import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.Value;
import ru.valvonex.framework.model.value.RecomendationInfo;

public class MovieRecomendationInfo extends RecomendationInfo {
    /**
     * Factory for both the Parcel and the JSON path; each one calls the matching constructor.
     */
    public static final BaseCreator<MovieRecomendationInfo> CREATOR = new BaseCreator<MovieRecomendationInfo>() {

        @Override
        public MovieRecomendationInfo createFromParcel(Parcel source) {
            return new MovieRecomendationInfo(source);
        }

        @Override
        public MovieRecomendationInfo[] newArray(int size) {
            return new MovieRecomendationInfo[size];
        }

        @Override
        public MovieRecomendationInfo createFromJson(JSONObject object) {
            return new MovieRecomendationInfo(object);
        }
    };

    @Value
    public ShortContentInfo[] content;

    public MovieRecomendationInfo() {

    }

    public MovieRecomendationInfo(String rec_id, ShortContentInfo[] content) {
        super(rec_id);
        this.content = content;
    }

    public MovieRecomendationInfo(JSONObject src) {
        super(src);
        content = jsonGetTypedArray(src, "content", ShortContentInfo.CREATOR);
    }

    public MovieRecomendationInfo(Parcel src) {
        super(src);
        // Must mirror writeToParcel: the typed array follows the parent's fields.
        content = src.createTypedArray(ShortContentInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedArray(content, 0);
    }

    @Override
    public void afterCreateFromJson(JSONObject jsonObject) throws JSONException {
        // A missing or null key keeps the current array. A present key replaces it with a new
        // array of the same length, holding one GrandValue-created entry per element; a non-object
        // element makes getJSONArray/getJSONObject throw JSONException.
        if (jsonObject.has("content") && !jsonObject.isNull("content")) {
            final JSONArray jsonArray = jsonObject.getJSONArray("content");
            final int size = jsonArray.length();
            content = new ShortContentInfo[size];
            for (int i = 0; i < size; i++) {
                content[i] = GrandValue.createFromJson(jsonArray.getJSONObject(i), ShortContentInfo.class);
            }
        }
    }
}
