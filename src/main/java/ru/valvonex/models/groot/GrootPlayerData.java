/*
 * Tracking event with a name chosen by the caller, whose parameters are the given map.
 */
package ru.valvonex.models.groot;

import java.util.Map;

public final class GrootPlayerData extends BaseGrootTrackData {

    public GrootPlayerData(final String eventName, final Map<String, Object> trackingParams) {
        super(eventName, trackingParams);
    }
}
