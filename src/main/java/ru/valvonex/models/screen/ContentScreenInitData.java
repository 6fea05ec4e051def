/*
 * Screen input for a content page: the content itself, its seasons and additional materials, the
 * favourite and new-series subscription flags, and an episode video.
 */
package ru.valvonex.models.screen;

import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.processor.Value;

public class ContentScreenInitData extends ScreenInitData {
    @Value
    public IContent content;
    @Value
    public Season[] seasons;
    @Value
    public AdditionalDataInfo[] additionalMaterials;
    @Value
    public boolean isInFavourite;
    @Value
    public boolean isSubscribedOnNewSeries;
    @Value
    public Video episode;
}
