/*
 * Tracking event "abr_segment_watch" whose parameters are the given map.
 */
package ru.valvonex.models.groot;

import java.util.Map;

public final class GrootAbrSegmentWatch extends BaseGrootTrackData {

    public GrootAbrSegmentWatch(final Map<String, Object> trackingParams) {
        super("abr_segment_watch", trackingParams);
    }
}
