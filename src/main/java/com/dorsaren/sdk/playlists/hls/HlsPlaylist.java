/*
 * Base of parsed HLS playlists: a URI string plus a manifest getter.
 */
package com.dorsaren.sdk.playlists.hls;

abstract class HlsPlaylist {

    public final String baseUri;

    public HlsPlaylist(String baseUri, int version) {
        this.baseUri = baseUri;
    }

    public abstract String getManifest();

}
