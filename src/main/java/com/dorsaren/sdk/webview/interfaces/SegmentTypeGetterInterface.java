/*
 * Lets script look up, by request id, the numeric type of the segment behind a pending request in
 * the shared map.
 */
package com.dorsaren.sdk.webview.interfaces;

import android.webkit.JavascriptInterface;

import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.model.Segment;

import java.util.concurrent.ConcurrentHashMap;

public final class SegmentTypeGetterInterface {
    public ConcurrentHashMap<String, JsRequest> requests;

    public SegmentTypeGetterInterface(ConcurrentHashMap<String, JsRequest> requests) {
        this.requests = requests;
    }

    @JavascriptInterface
    public int getSegmentType(String requestId) {
        int type;
        try {
            JsRequest request = requests.get(requestId);
            Segment segment = request.playerRequest.segment;
            // A missing request, player request, segment or type raises NullPointerException, and
            // the method returns 128 instead.
            type = segment.type.getNum();
        } catch (NullPointerException e) {
            type = 128;
        }
        return type;
    }
}
