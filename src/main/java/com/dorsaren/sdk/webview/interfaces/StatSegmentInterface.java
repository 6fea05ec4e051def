/*
 * Turns statistics JSON that script sends for downloaded and uploaded segments into stat objects
 * and passes them to the events object. JSON that fails to parse, or lacks a key that the factory
 * calls require, is dropped without an event.
 */
package com.dorsaren.sdk.webview.interfaces;

import android.webkit.JavascriptInterface;

import com.dorsaren.sdk.events.TeleportEvents;
import com.dorsaren.sdk.model.stat.Result;
import com.dorsaren.sdk.model.stat.UploadStatSegment;
import com.dorsaren.sdk.webview.StatSegmentFactory;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatSegmentInterface {
    public TeleportEvents events;

    public StatSegmentInterface(TeleportEvents events) {
        this.events = events;
    }

    @JavascriptInterface
    public void segmentDownloaded(String jsonStats) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStats);
            events.onSegmentLoaded(StatSegmentFactory.downloadStatFromJSON(jsonObject));
        } catch (JSONException e) {
        }
    }

    @JavascriptInterface
    public void segmentUploaded(String jsonStats) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStats);
            // A missing or non-numeric timestamp throws JSONException here, so no upload event is
            // sent.
            jsonObject.getLong("timestamp");
            Result results = StatSegmentFactory.resultFromJSON(jsonObject);
            StatSegmentFactory.uidFromJSON(jsonObject);
            events.onSegmentUploaded(new UploadStatSegment(results));
        } catch (JSONException e) {
        }
    }
}
