/*
 * Promo tracking event; the item id goes under a property name chosen by the caller.
 */
package ru.valvonex.models.groot;

public final class GrootPromoData extends BaseGrootTrackData {

	public GrootPromoData(String name, int appversion, int subsite, int rotatorId, String itemIdPropName, int itemId, int position) {
		super(name, appversion, subsite);
		putPropsParam("promo_id", rotatorId);
		// With itemIdPropName "content_id" and itemId 5, the event gets content_id = 5.
		putPropsParam(itemIdPropName, itemId);
		putPropsParam("position", position);
		// Always 1 here.
		putPropsParam("section_position", 1);
	}
}
