/*
 * Builds a "suggest_click" tracking event. The chosen suggestion title goes under the same
 * "search_titles" key that the other search events use.
 */
package ru.valvonex.models.groot.search;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class GrootSearchSuggestClick extends BaseGrootTrackData {
    public GrootSearchSuggestClick(int appVersion, int subsiteId, String searchQuery, String title) {
        super("suggest_click", appVersion, subsiteId);
        this.putPropsParam("search_query", searchQuery);
        this.putPropsParam("search_titles", title);
    }
}
