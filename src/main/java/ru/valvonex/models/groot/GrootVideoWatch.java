/*
 * Base for video watch events: the constructor puts the watch, quality, page and endscreen
 * properties and keeps the content context, and fillPropsParams later adds whichever context
 * fields are set.
 */
package ru.valvonex.models.groot;

import android.text.TextUtils;

import ru.valvonex.models.content.GrootContentContext;

public abstract class GrootVideoWatch extends BaseContentGrootData {
	private final GrootContentContext mContentContext;

	public GrootVideoWatch(final String name, int appversion, int subsite, String pageName, final GrootContentContext contentContext,
						   String watchId, boolean isOnline, String qualityLoad, String quality, int endscreenVariant, String endscreenType){
		super(name, appversion, subsite, contentContext);
		putPropsParam("watch_id", watchId);
		// The boolean is sent as 1 or 0.
		putPropsParam("online", isOnline ? 1 : 0);
		putPropsParam("quality_load", qualityLoad);
		putPropsParam("quality", quality);
		putPropsParam("page", pageName);
		putPropsParam("endscreen_variant", endscreenVariant);
		putPropsParam("endscreen_type", endscreenType);
		// Kept because fillPropsParams reads the context after construction.
		mContentContext = contentContext;
	}

	@Override
	protected void fillPropsParams() {
		super.fillPropsParams();
		// abtest is added only when the inherited mAbTest is non-empty.
		if (!TextUtils.isEmpty(mAbTest)) putPropsParam("abtest", mAbTest);
		if (mContentContext != null) {
			// Each context field with the value -1 is left out; e.g. rotatorId 12 and position -1
			// add promo_id = 12 and no position.
			if (mContentContext.rotatorId != -1) putPropsParam("promo_id", mContentContext.rotatorId);
			if (mContentContext.position != -1) putPropsParam("position", mContentContext.position);
			if (mContentContext.sectionPosition != -1) putPropsParam("section_position", mContentContext.sectionPosition);
			// The object id needs both a non-empty property name and an id other than -1.
			if (!TextUtils.isEmpty(mContentContext.objectIdPropName)) {
				if (mContentContext.objectId != -1) {
					putPropsParam(mContentContext.objectIdPropName, mContentContext.objectId);
				}
			}
		}
	}
}
