/*
 * Records a click on a recommended item as "hydra.c2c.click", with the clicked item, its position,
 * its section position and the item it was opened from.
 */
package ru.valvonex.models.groot.cardcontent;

import ru.valvonex.models.groot.BaseGrootTrackData;

public class GrootRecommendedContentClick extends BaseGrootTrackData {
    public GrootRecommendedContentClick(int appVersion, int subsiteId, boolean isCompilation, int itemId, int contentPosition, int sectionPosition, int fromContentId, boolean isFromCompilation) {
        super("hydra.c2c.click", appVersion, subsiteId);
        // The flag picks the key, so isCompilation true sends itemId as compilation_id and false
        // sends it as content_id; the source id below follows the same rule with
        // isFromCompilation.
        putPropsParam(isCompilation ? "compilation_id" : "content_id", itemId);
        putPropsParam("content_position", contentPosition);
        putPropsParam("section_position", sectionPosition);
        putPropsParam(isFromCompilation ? "from_compilation_id" : "from_content_id", fromContentId);
    }
}
