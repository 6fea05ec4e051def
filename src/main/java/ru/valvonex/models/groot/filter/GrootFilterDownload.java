/*
 * Records the download filter as "filter_download", with the isFiltered boolean itself as
 * filter_value plus the page name.
 */
package ru.valvonex.models.groot.filter;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class GrootFilterDownload extends BaseGrootTrackData {
    public GrootFilterDownload(int appVersion, int subsiteId, boolean isFiltered, String grootPageName) {
        super("filter_download", appVersion, subsiteId);

        putPropsParam("filter_value", isFiltered);
        putPropsParam("page", grootPageName);
    }
}
