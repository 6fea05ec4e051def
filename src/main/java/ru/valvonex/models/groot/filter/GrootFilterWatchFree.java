/*
 * Builds a filter_watchfree tracking event from app version and subsite id alone, with no extra
 * properties.
 */
package ru.valvonex.models.groot.filter;

import ru.valvonex.models.groot.BaseGrootTrackData;

public class GrootFilterWatchFree extends BaseGrootTrackData {

    public GrootFilterWatchFree(final int appVersion, final int subsiteId) {
        super("filter_watchfree", appVersion, subsiteId);
    }

}
