/*
 * Builds a filter_watchpaid tracking event from app version and subsite id alone, with no extra
 * properties.
 */
package ru.valvonex.models.groot.filter;

import ru.valvonex.models.groot.BaseGrootTrackData;

public class GrootFilterWatchPaid extends BaseGrootTrackData {

    public GrootFilterWatchPaid(final int appVersion, final int subsiteId) {
        super("filter_watchpaid", appVersion, subsiteId);
    }

}
