/*
 * Recommendation info whose content list comes from the "result" array of the JSON, each element
 * parsed as a ShortContentInfo. Both the constructor and afterCreateFromJson fill content from
 * that array.
 */
package ru.valvonex.client.model.value;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.value.MovieRecommendationInfo;
import ru.valvonex.framework.model.value.ShortContentInfo;

public class HydraMovieRecommendationInfo extends MovieRecommendationInfo {

    public HydraMovieRecommendationInfo(JSONObject json) {
        super(json);
        content = jsonGetTypedArray(json, "result", ShortContentInfo.CREATOR);
    }

    @Override
    public void afterCreateFromJson(JSONObject jsonObject) throws JSONException {
        // A missing or JSON-null "result" leaves content unchanged. An element that is not an
        // object makes getJSONObject throw JSONException.
        if (jsonObject.has("result") && !jsonObject.isNull("result")) {
            final JSONArray array = jsonObject.getJSONArray("result");
            final int length = array.length();
            content = new ShortContentInfo[length];
            for (int i = 0; i < length; i++) {
                content[i] = GrandValue.createFromJson(array.getJSONObject(i), ShortContentInfo.class);
            }
        }
    }
}
