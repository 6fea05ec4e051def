/*
 * Lets script look up, by request id, the duration of the segment behind a pending request in the
 * shared map, returned as a rounded int.
 */
package com.dorsaren.sdk.webview.interfaces;

import android.webkit.JavascriptInterface;

import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.model.Segment;

import java.util.concurrent.ConcurrentHashMap;

public final class DurationGetterInterface {
    public ConcurrentHashMap<String, JsRequest> requests;

    public DurationGetterInterface(ConcurrentHashMap<String, JsRequest> requests) {
        this.requests = requests;
    }

    @JavascriptInterface
    public int getDuration(String requestId) {
        int duration;
        try {
            JsRequest request = requests.get(requestId);
            Segment segment = request.playerRequest.segment;
            // 3.6 gives 4 and 2.5 gives 3; a missing id, player request or segment raises
            // NullPointerException, and the method returns 0 instead.
            duration = Math.round((int) Math.round(segment.duration));
        } catch (NullPointerException e) {
            duration = 0;
        }
        return duration;
    }
}
