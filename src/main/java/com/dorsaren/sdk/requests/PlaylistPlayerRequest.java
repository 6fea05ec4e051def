package com.dorsaren.sdk.requests;

import android.net.Uri;

/**
 * The request for player to load a playlist by URL.
 */
public final class PlaylistPlayerRequest extends PlayerRequest {

    /**
     * URL to playlist
     */
    public Uri uri;

    /**
     * The URI is stored exactly as given.
     */
    public PlaylistPlayerRequest(Uri uri) {
        this.uri = uri;
    }
}
