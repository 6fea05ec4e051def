/*
 * Records a tap on the filter app bar as "filter_appbar_tap", tagged with the page name passed in.
 */
package ru.valvonex.models.groot.filter;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class GrootFilterAppBarTap extends BaseGrootTrackData {
    public GrootFilterAppBarTap(int appVersion, int subsiteId, String grootPageName) {
        super("filter_appbar_tap", appVersion, subsiteId);
        putPropsParam("page", grootPageName);
    }
}
