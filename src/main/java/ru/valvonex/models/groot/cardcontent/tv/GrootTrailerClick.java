/*
 * Content payload with its event name fixed to trailer_click; the parent gets only the content
 * context, and currency is added as a props parameter.
 */
package ru.valvonex.models.groot.cardcontent.tv;

import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.groot.BaseContentGrootData;

public final class GrootTrailerClick extends BaseContentGrootData {
	public GrootTrailerClick(int appVersion, int subsiteId, GrootContentContext contentContext, String currency) {
		super("trailer_click", appVersion, subsiteId, contentContext);
		putPropsParam("currency", currency);
	}
}
