/*
 * Records a billing filter choice as "filter_billing", with the paid type as filter_value and the
 * page name under page.
 */
package ru.valvonex.models.groot.filter;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class GrootFilterBilling extends BaseGrootTrackData {
    public GrootFilterBilling(int appVersion, int subsiteId, String paidType, String grootPageName) {
        super("filter_billing", appVersion, subsiteId);

        putPropsParam("filter_value", paidType);
        putPropsParam("page", grootPageName);
    }
}
