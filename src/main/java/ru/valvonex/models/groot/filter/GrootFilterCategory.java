/*
 * Records a category filter choice as "filter_category", with the category as filter_value and the
 * page name under page.
 */
package ru.valvonex.models.groot.filter;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class GrootFilterCategory extends BaseGrootTrackData {
    public GrootFilterCategory(int appVersion, int subsiteId, String category, String grootPageName) {
        super("filter_category", appVersion, subsiteId);
        putPropsParam("filter_value", category);
        putPropsParam("page", grootPageName);
    }
}
