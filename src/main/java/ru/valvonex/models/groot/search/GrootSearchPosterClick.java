/*
 * Builds a "poster_click" tracking event from the query and the clicked poster's position. The
 * entity id goes under "compilation_id" when isCollection is true and under "content_id"
 * otherwise, so exactly one of the two keys is set.
 */
package ru.valvonex.models.groot.search;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class GrootSearchPosterClick extends BaseGrootTrackData {
    public GrootSearchPosterClick(int appVersion, int subsiteId, String searchQuery, int position, boolean isCollection, int entityId) {
        super("poster_click", appVersion, subsiteId);
        this.putPropsParam("search_query", searchQuery);
        this.putPropsParam("position", position);
        this.putPropsParam(isCollection ? "compilation_id" : "content_id", entityId);
    }
}
