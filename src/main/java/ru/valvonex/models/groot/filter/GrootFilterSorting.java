/*
 * Records a sorting choice as "filter_sorting", with the sorting string as filter_value and the
 * page name under page.
 */
package ru.valvonex.models.groot.filter;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class GrootFilterSorting extends BaseGrootTrackData {
    public GrootFilterSorting(int appVersion, int subsiteId, String sorting, String grootPageName) {
        super("filter_sorting", appVersion, subsiteId);

        putPropsParam("filter_value", sorting);
        putPropsParam("page", grootPageName);

    }
}
