/*
 * Variant of the movie recommendation model whose JSON lists items under the "result" key instead
 * of "content"; both the JSON constructor and the post-parse hook fill the inherited content array
 * from that key.
 */
package ru.valvonex.client.model.value;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.GrandValue;

public class HydraMovieRecomendationInfo extends MovieRecomendationInfo {

    public HydraMovieRecomendationInfo(JSONObject src) {
        super(src);
        // Overwrites whatever the parent constructor read from "content", so only "result" decides
        // the array.
        content = jsonGetTypedArray(src, "result", ShortContentInfo.CREATOR);
    }

    @Override
    public void afterCreateFromJson(JSONObject jsonObject) throws JSONException {
        // A missing or null "result" key leaves content as it was.
        if (jsonObject.has("result") && !jsonObject.isNull("result")) {
            final JSONArray jsonArray = jsonObject.getJSONArray("result");
            final int size = jsonArray.length();
            content = new ShortContentInfo[size];
            for (int i = 0; i < size; i++) {
                content[i] = GrandValue.createFromJson(jsonArray.getJSONObject(i), ShortContentInfo.class);
            }
        }
    }
}
