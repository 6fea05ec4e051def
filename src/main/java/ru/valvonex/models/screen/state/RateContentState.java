/*
 * Groups the rating data for one content item: its id, whether it is a video, the current rate,
 * its per-row DetailRateItemState array and an overestimation flag.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class RateContentState extends ScreenState {

    @Value
    public int contentId;
    @Value
    public DetailRateItemState[] detailRateItems;
    @Value
    public boolean isVideo;
    @Value
    public int rate;
    @Value
    public boolean isOverestimationEnabled;

    public RateContentState() {
    }

    public RateContentState(final int contentId,
                            final boolean isVideo,
                            final int rate,
                            final DetailRateItemState[] detailRateItems,
                            final boolean isOverestimationEnabled) {
        this.contentId = contentId;
        this.isVideo = isVideo;
        this.rate = rate;
        // Keeps the caller's array reference, so later changes to that array show through this
        // state.
        this.detailRateItems = detailRateItems;
        this.isOverestimationEnabled = isOverestimationEnabled;
    }
}
