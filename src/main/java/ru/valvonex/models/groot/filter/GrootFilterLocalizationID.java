/*
 * Records a language filter choice as "filter_language", with the localization name as
 * filter_value and the page name under page.
 */
package ru.valvonex.models.groot.filter;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class GrootFilterLocalizationID extends BaseGrootTrackData {
    public GrootFilterLocalizationID(int appVersion, int subsiteId, String localizationName, String grootPageName) {
        super("filter_language", appVersion, subsiteId);
        putPropsParam("filter_value", localizationName);
        putPropsParam("page", grootPageName);
    }
}
