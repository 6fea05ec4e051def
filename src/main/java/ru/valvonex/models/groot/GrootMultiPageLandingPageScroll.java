/*
 * Tracking event "page_scroll" with the page fixed to "subscription_megalanding", plus the block
 * id and the position given.
 */
package ru.valvonex.models.groot;

public final class GrootMultiPageLandingPageScroll extends BaseGrootTrackData {

    public GrootMultiPageLandingPageScroll(final String blockId, final int position, final int appVersion, final int subsiteId) {
        super("page_scroll", appVersion, subsiteId);
        putPropsParam("page", "subscription_megalanding");
        putPropsParam("block_id", blockId);
        putPropsParam("position", position);
    }
}
