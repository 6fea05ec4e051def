/*
 * Parsed master playlist: variants and relative URI attributes keyed by Id, plus the manifest text
 * to hand back.
 */
package com.dorsaren.sdk.playlists.hls;

import android.net.Uri;

import com.dorsaren.sdk.playlists.Id;

import java.util.concurrent.ConcurrentHashMap;

class MasterHlsPlaylist extends HlsPlaylist {

    /**
     * The tracker reads this both to link media playlists to a variant and to answer playlist
     * requests.
     */
    public final ConcurrentHashMap<Id, HlsVariant> variants;
    public final String manifest;
    public final ConcurrentHashMap<Id, Uri> uriMap;

    public MasterHlsPlaylist(
            String baseUri,
            int version,
            ConcurrentHashMap<Id, HlsVariant> variants,
            String httpAddress,
            String manifest,
            ConcurrentHashMap<Id, Uri> uriMap
    ) {
        super(baseUri, version);
        this.variants = variants;
        this.manifest = manifest;
        this.uriMap = uriMap;
    }

    @Override
    public final String getManifest() {
        return manifest;
    }
}
