/*
 * Builds a "search_results" tracking event holding the query and the titles string, with no check
 * for null or empty values.
 */
package ru.valvonex.models.groot.search;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class GrootSearchResults extends BaseGrootTrackData {
    public GrootSearchResults(int appVersion, int subsiteId, String searchQuery, String searchTitles) {
        super("search_results", appVersion, subsiteId);
        this.putPropsParam("search_query", searchQuery);
        this.putPropsParam("search_titles", searchTitles);
    }
}
