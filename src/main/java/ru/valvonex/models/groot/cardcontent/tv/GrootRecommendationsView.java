/*
 * Recommended-content view payload that adds has_trailer as 1 or 0, and stores contentId under
 * compilation_id when isCompilation is true, otherwise under content_id.
 */
package ru.valvonex.models.groot.cardcontent.tv;

import ru.valvonex.models.groot.cardcontent.GrootRecommendedContentView;

public final class GrootRecommendationsView extends GrootRecommendedContentView {

	public GrootRecommendationsView(int appVersion, int subsiteId, boolean hasTrailer, int contentId, boolean isCompilation) {
		super(appVersion, subsiteId);
		putPropsParam("has_trailer", hasTrailer ? 1 : 0);
		putPropsParam(isCompilation ? "compilation_id" : "content_id", contentId);
	}
}
