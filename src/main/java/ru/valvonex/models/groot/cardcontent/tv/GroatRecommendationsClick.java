/*
 * Extends the parent recommended-content click payload with one more props parameter, has_trailer,
 * written as 1 when hasTrailer is true and 0 otherwise; every other argument goes unchanged to the
 * parent constructor.
 */
package ru.valvonex.models.groot.cardcontent.tv;

import ru.valvonex.models.groot.cardcontent.GrootRecommendedContentClick;

public final class GroatRecommendationsClick extends GrootRecommendedContentClick {

	public GroatRecommendationsClick(int appVersion, int subsiteId, boolean isCompilation, int itemId,
			int contentPosition, int sectionPosition, int fromContentId, boolean isFromCompilation, boolean hasTrailer) {
		super(appVersion, subsiteId, isCompilation, itemId, contentPosition, sectionPosition, fromContentId,
				isFromCompilation);
		putPropsParam("has_trailer", hasTrailer ? 1 : 0);
	}
}
