/*
 * Card page view payload that passes the context and the fake, preorder, review and trailer flags
 * to the parent, then adds the given currency as one more props parameter.
 */
package ru.valvonex.models.groot.cardcontent.tv;

import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.groot.cardcontent.GrootCardPageView;

public final class GrootCardPageCurrency extends GrootCardPageView {
	public GrootCardPageCurrency(int appVersion, int subsiteId, GrootContentContext contentContext, boolean isFake, boolean isPreordable, boolean hasReview, boolean hasTrailer, String currency) {
		super(appVersion, subsiteId, contentContext, isFake, isPreordable, hasReview, hasTrailer);
		putPropsParam("currency", currency);
	}
}
