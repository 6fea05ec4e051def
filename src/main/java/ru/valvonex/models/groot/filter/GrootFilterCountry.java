/*
 * Records a country filter choice as "filter_country", with the country as filter_value and the
 * page name under page.
 */
package ru.valvonex.models.groot.filter;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class GrootFilterCountry extends BaseGrootTrackData {
    public GrootFilterCountry(int appVersion, int subsiteId, String country, String grootPageName) {
        super("filter_country", appVersion, subsiteId);
        putPropsParam("filter_value", country);
        putPropsParam("page", grootPageName);
    }
}
