/*
 * Indexes each listed segment of a DASH representation by the path of its resolved absolute URI.
 * Membership tests and segment lookups are then single map reads on the request Id's path.
 */
package com.dorsaren.sdk.playlists.dash.specs;

import android.net.Uri;

import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.dash.UriUtil;

import java.util.HashMap;
import java.util.List;

public class SegmentListSpec implements SegmentSpecification {

    public final Quality quality;
    public final SegmentType type;
    public final HashMap<String, Uri> uriByPath;

    public SegmentListSpec(
        String baseUri,
        List<String> relativePaths,
        Quality quality,
        SegmentType type
    ) {
        this.quality = quality;
        this.type = type;
        this.uriByPath = new HashMap<>();
        for (int i = 0; i < relativePaths.size(); i++) {
            String path = relativePaths.get(i);
            String resolvedPath = UriUtil.resolve(baseUri, path);
            Uri uri = Uri.parse(resolvedPath);
            // Keyed by path alone, so two entries that differ only in host or query collapse into
            // one, and the later entry wins.
            uriByPath.put(uri.getPath(), uri);
        }
    }

    @Override
    public final boolean isCurrentRepresentation(Id segmentId) {
        return uriByPath.containsKey( segmentId.path );
    }

    @Override
    public final Segment getSegmentMeta(Id segmentId) {
        Uri uri = uriByPath.get( segmentId.path );
        // Null, not an exception, signals a path outside this list.
        return uri != null ? new Segment(uri, quality, type) : null;
    }
}
