/*
 * Builds a filter_watchsvod tracking event from app version and subsite id alone, with no extra
 * properties.
 */
package ru.valvonex.models.groot.filter;

import ru.valvonex.models.groot.BaseGrootTrackData;

public class GrootFilterWatchSvod extends BaseGrootTrackData {

    public GrootFilterWatchSvod(final int appVersion, final int subsiteId) {
        super("filter_watchsvod", appVersion, subsiteId);
    }

}
