package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.ContentRatingCriterionData;

/**
 * RateContentPopupScreenInitData as its object map (ru.valvonex.processor.RateContentPopupScreenInitDataObjectMap) reads and writes it.
 */
public class RateContentPopupScreenInitData extends ScreenInitData {
    public int contentId;
    public ContentRatingCriterionData[] criteria;
    public boolean isVideo;
    public int rate;
}
