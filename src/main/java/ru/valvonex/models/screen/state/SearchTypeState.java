/*
 * Four independent visibility flags for horizontal and vertical live search posters and
 * recommendations.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public final class SearchTypeState extends ScreenState {

    @Value public boolean isLiveSearchHorizontalPostersVisible;
    @Value public boolean isLiveSearchVerticalPostersVisible;
    @Value public boolean isRecommendsHorizontalVisible;
    @Value public boolean isRecommendsVerticalVisible;
}
