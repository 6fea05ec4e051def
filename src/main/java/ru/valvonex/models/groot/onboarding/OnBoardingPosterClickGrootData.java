/*
 * Records selecting or deselecting an onboarding poster: isAdd picks the click or unclick event
 * name, and isVideo decides whether contentId is sent as content_id or compilation_id.
 */
package ru.valvonex.models.groot.onboarding;

import ru.valvonex.models.groot.BaseGrootTrackData;

public final class OnBoardingPosterClickGrootData extends BaseGrootTrackData {
    public OnBoardingPosterClickGrootData(int appVersion, int subsiteId, boolean isVideo, int contentId,
                                          boolean isAdd, int positionX, int positionY) {
        super(isAdd ? "onboarding_poster_click" : "onboarding_poster_unclick",
                appVersion,
                subsiteId);

        if (isVideo) {
            putPropsParam("content_id", contentId);
        } else {
            putPropsParam("compilation_id", contentId);
        }
        // The horizontal index goes under "position" and the vertical one under
        // "content_position".
        putPropsParam("position", positionX);
        putPropsParam("content_position", positionY);
    }
}
