/*
 * Records a year filter choice as "filter_year", with the year string as filter_value and the page
 * name under page.
 */
package ru.valvonex.models.groot.filter;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class GrootFilterYear extends BaseGrootTrackData {
    public GrootFilterYear(int appVersion, int subsiteId, String year, String grootPageName) {
        super("filter_year", appVersion, subsiteId);
        putPropsParam("filter_value", year);
        putPropsParam("page", grootPageName);
    }
}
