/*
 * Builds a "search_input_type" tracking event with the query and titles, both passed to
 * putPropsParam with no null or empty check.
 */
package ru.valvonex.models.groot.search;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class GrootSearchInputType extends BaseGrootTrackData {
    public GrootSearchInputType(int appVersion, int subsiteId, String searchQuery, String searchTitles) {
        super("search_input_type", appVersion, subsiteId);
        this.putPropsParam("search_query", searchQuery);
        this.putPropsParam("search_titles", searchTitles);
    }
}
