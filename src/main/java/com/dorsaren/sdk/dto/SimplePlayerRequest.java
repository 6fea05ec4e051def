/*
 * Request for a non-segment resource, built from an incoming NanoHTTPD session.
 */
package com.dorsaren.sdk.dto;

import android.net.Uri;

import com.dorsaren.sdk.playlists.ManifestsTracker;
import com.dorsaren.sdk.utils.HttpUtils;

import fi.iki.elonen.NanoHTTPD;

public class SimplePlayerRequest extends PlayerRequest {

    public final Uri uri;

    public SimplePlayerRequest(Uri uri, NanoHTTPD.IHTTPSession session) {
        super(HttpUtils.filterHeaders(session.getHeaders()), session.getMethod().name());
        // The URI is stored after ManifestsTracker.removeTlprtQueryParam, so getTag and the
        // outgoing load both use the result.
        this.uri = ManifestsTracker.removeTlprtQueryParam(uri);
    }

    @Override
    public final String getTag() {
        return uri.toString();
    }
}
