/*
 * Request for a media segment that carries the segment and headers filtered through HttpUtils. The
 * segment URI serves as its tag.
 */
package com.dorsaren.sdk.dto;

import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.utils.HttpUtils;

import fi.iki.elonen.NanoHTTPD;

import java.util.Map;

public class SegmentPlayerRequest extends PlayerRequest {

    public final Segment segment;

    public SegmentPlayerRequest(Segment segment, NanoHTTPD.IHTTPSession request) {
        super(HttpUtils.filterHeaders(request.getHeaders()), request.getMethod().name());
        this.segment = segment;
    }

    /**
     * Used when there is no incoming HTTP session, with the method fixed to GET.
     */
    public SegmentPlayerRequest(Segment segment, Map<String, String> headers) {
        super(HttpUtils.filterHeaders(headers), "GET");
        this.segment = segment;
    }

    @Override
    public final String getTag() {
        return segment.uri.toString();
    }

    @Override
    public final String toString() {
        // segment.type is dereferenced here, so a segment without a type throws a
        // NullPointerException.
        return "SegmentPlayerRequest(" + "url: " + segment.uri + " quality:" + segment.quality + " type:" + segment.type.name() + ")";
    }
}
