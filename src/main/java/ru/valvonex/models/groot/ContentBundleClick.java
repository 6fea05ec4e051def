/*
 * Tracking event "content_bundle_click" that records the current content as content_id and the
 * bundle as collection_id.
 */
package ru.valvonex.models.groot;

public final class ContentBundleClick extends BaseGrootTrackData {

	public ContentBundleClick(int appversion, int subsite, int currentContentId, int bundleContentId){
		super("content_bundle_click", appversion, subsite);
		putPropsParam("content_id", currentContentId);
		putPropsParam("collection_id", bundleContentId);
	}
}
