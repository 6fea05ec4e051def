package ru.valvonex.models.groot.cardcontent;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class GrootRecommendedContentView extends BaseGrootTrackData {
    /**
     * The view event carries only the section position, with no item ids.
     */
    public GrootRecommendedContentView(int appVersion, int subsiteId, int sectionPosition) {
        super("hydra.c2c.view", appVersion, subsiteId);
        putPropsParam("section_position", sectionPosition);
    }
}
