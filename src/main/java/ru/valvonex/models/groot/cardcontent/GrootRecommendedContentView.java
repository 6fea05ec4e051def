package ru.valvonex.models.groot.cardcontent;

import ru.valvonex.models.groot.BaseGrootTrackData;

public class GrootRecommendedContentView extends BaseGrootTrackData {
    /**
     * The view event carries only the section position, with no item ids.
     */
    public GrootRecommendedContentView(int appVersion, int subsiteId, int sectionPosition) {
        super("hydra.c2c.view", appVersion, subsiteId);
        putPropsParam("section_position", sectionPosition);
    }

    /** The view event with no section position (the TV details' recommendations row). */
    public GrootRecommendedContentView(int appVersion, int subsiteId) {
        super("hydra.c2c.view", appVersion, subsiteId);
    }
}
