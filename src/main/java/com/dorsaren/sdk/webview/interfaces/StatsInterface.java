/*
 * Parses stats JSON from script and runs its cdn, pdn and upload objects through StatsFactory in
 * that order. If one of these keys is missing, the JSONException skips the remaining conversions
 * and is swallowed.
 */
package com.dorsaren.sdk.webview.interfaces;

import android.webkit.JavascriptInterface;

import com.dorsaren.sdk.webview.StatsFactory;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatsInterface {
    public StatsReturned listener;

    public StatsInterface(StatsReturned listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void onStatsReady(String statsJson) {
        JSONObject object;
        try {
            object = new JSONObject(statsJson);
            StatsFactory.statFromJSON(object.getJSONObject("cdn"));
            StatsFactory.statFromJSON(object.getJSONObject("pdn"));
            StatsFactory.statFromJSON(object.getJSONObject("upload"));
        } catch (JSONException ignored) {
        }
    }

    /**
     * An empty interface that serves only as the type of the stored listener.
     */
    public interface StatsReturned {

    }
}
