/*
 * Builds a "search_click" tracking event that carries the search query, and adds the titles only
 * when they are present.
 */
package ru.valvonex.models.groot.search;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class GrootSearchClick extends BaseGrootTrackData {
    public GrootSearchClick(int appVersion, int subsiteId, String searchQuery, String searchTitles) {
        super("search_click", appVersion, subsiteId);
        this.putPropsParam("search_query", searchQuery);
        // A null or empty titles string leaves the key out.
        if (searchTitles != null && searchTitles.length() > 0) {
            this.putPropsParam("search_titles", searchTitles);
        }
    }
}
