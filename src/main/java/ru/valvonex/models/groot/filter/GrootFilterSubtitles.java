/*
 * Records the subtitles filter as "filter_subtitles", with the isFiltered boolean itself as
 * filter_value plus the page name.
 */
package ru.valvonex.models.groot.filter;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class GrootFilterSubtitles extends BaseGrootTrackData {
    public GrootFilterSubtitles(int appVersion, int subsiteId, boolean isFiltered, String grootPageName) {
        super("filter_subtitles", appVersion, subsiteId);

        putPropsParam("filter_value", isFiltered);
        putPropsParam("page", grootPageName);

    }
}
