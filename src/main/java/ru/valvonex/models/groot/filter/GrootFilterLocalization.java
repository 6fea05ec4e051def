/*
 * Builds a filter_localization tracking event from app version and subsite id, adding the filtered
 * flag and the page name as properties.
 */
package ru.valvonex.models.groot.filter;

import ru.valvonex.models.groot.BaseGrootTrackData;

public class GrootFilterLocalization extends BaseGrootTrackData {

    public GrootFilterLocalization(final int appVersion, final int subsiteId, final boolean isFiltered, final String grootPageName) {
        super("filter_localization", appVersion, subsiteId);
        putPropsParam("filter_value", isFiltered);
        putPropsParam("page", grootPageName);
    }

}
