/*
 * Parsed media playlist: segments and URI attributes keyed by Id, plus its manifest; it also turns
 * a segment entry into a Segment.
 */
package com.dorsaren.sdk.playlists.hls;

import android.net.Uri;

import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.exceptions.NoSuchSegmentException;

import java.util.concurrent.ConcurrentHashMap;

class MediaHlsPlaylist extends HlsPlaylist {

    /**
     * Set by the tracker after parsing; null when no master was loaded or the master listed no
     * matching variant.
     */
    public HlsVariant variant;
    public final ConcurrentHashMap<Id, HlsSegment> segments;
    public final String manifest;
    public final ConcurrentHashMap<Id, Uri> uris;

    public MediaHlsPlaylist(
            String baseUri,
            int version,
            String authority,
            ConcurrentHashMap<Id, HlsSegment> segments,
            String manifest,
            ConcurrentHashMap<Id, Uri> uris
    ) {
        super(baseUri, version);
        this.segments = segments;
        this.manifest = manifest;
        this.uris = uris;
    }

    @Override
    public final String getManifest() {
        return manifest;
    }

    /**
     * Type comes from the linked variant, or UNKNOWN without one, and quality is always
     * Quality.Unknown. A missing path throws instead of returning null.
     */
    public final Segment getSegment(Id path) {
        SegmentType type;
        if (variant != null) {
            type = variant.type;
        } else {
            type = SegmentType.UNKNOWN;
        }
        HlsSegment segment = segments.get(path);
        if (segment != null) {
            Uri uri = Uri.parse(segment.url);
            return new Segment(uri, Quality.Unknown, type);
        } else {
            throw new NoSuchSegmentException("No such segment: " + path);
        }
    }
}
