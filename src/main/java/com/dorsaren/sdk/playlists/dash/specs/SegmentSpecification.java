/*
 * Contract for deciding whether a request Id belongs to a representation and for building its
 * Segment.
 */
package com.dorsaren.sdk.playlists.dash.specs;

import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.playlists.Id;

public interface SegmentSpecification {

    Segment getSegmentMeta(Id segmentId);
    boolean isCurrentRepresentation(Id segmentId);
}
