/*
 * Builds a filter_watchall tracking event from app version and subsite id alone, with no extra
 * properties.
 */
package ru.valvonex.models.groot.filter;

import ru.valvonex.models.groot.BaseGrootTrackData;

public class GrootFilterWatchAll extends BaseGrootTrackData {

    public GrootFilterWatchAll(final int appVersion, final int subsiteId) {
        super("filter_watchall", appVersion, subsiteId);
    }

}
