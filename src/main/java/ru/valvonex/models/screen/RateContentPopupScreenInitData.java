/*
 * Popup input for rating content: the rating criteria, the current rate, the content id and
 * whether it is a video.
 */
package ru.valvonex.models.screen;

import ru.valvonex.models.ContentRatingCriterionData;
import ru.valvonex.processor.Value;

public class RateContentPopupScreenInitData extends PopupScreenInitData {
    @Value
    public ContentRatingCriterionData[] criteria;
    @Value
    public int rate;
    @Value
    public int contentId;
    @Value
    public boolean isVideo;
}
