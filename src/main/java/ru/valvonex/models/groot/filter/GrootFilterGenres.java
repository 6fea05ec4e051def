/*
 * Records a genre filter choice as "filter_genre", with the genres string as filter_value and the
 * page name under page.
 */
package ru.valvonex.models.groot.filter;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class GrootFilterGenres extends BaseGrootTrackData {
    public GrootFilterGenres(int appVersion, int subsiteId, String genres, String grootPageName) {
        super("filter_genre", appVersion, subsiteId);
        putPropsParam("filter_value", genres);
        putPropsParam("page", grootPageName);
    }
}
