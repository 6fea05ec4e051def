/*
 * Decides whether a request Id belongs to a DASH representation that is a single resource, and
 * builds its Segment. A request matches when its path equals the base URI's path. The resulting
 * Segment keeps the base URI's scheme and authority but takes path and query from the request.
 */
package com.dorsaren.sdk.playlists.dash.specs;

import android.net.Uri;

import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.playlists.Id;

import java.util.Objects;

public class SegmentBaseSpec implements SegmentSpecification {

    public final Uri baseUri;
    public final Quality quality;
    public final SegmentType type;

    public SegmentBaseSpec(
        String baseUri,
        Quality quality,
        SegmentType type
    ) {
        this.baseUri = Uri.parse(baseUri);
        this.quality = quality;
        this.type = type;
    }

    @Override
    public final boolean isCurrentRepresentation(Id segmentId) {
        // Objects.equals lets a null request path match only a base URI that also has no path.
        return Objects.equals(segmentId.path, baseUri.getPath());
    }

    @Override
    public final Segment getSegmentMeta(Id segmentId) {
        Uri.Builder uriBuilder = baseUri.buildUpon();
        Uri uri = segmentId.uri;
        Uri segmentUri = uriBuilder
            .encodedPath( uri.getEncodedPath() )
            .encodedQuery( uri.getEncodedQuery() )
            .build();
        return new Segment(segmentUri, quality, type);
    }
}
