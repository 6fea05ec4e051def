/*
 * State holding just the horizontal item array for live search recommendations.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class LiveSearchRecommendsHorizontalState extends ScreenState {

    @Value public LiveSearchHorizontalItemState[] items;

    public LiveSearchRecommendsHorizontalState() {
    }

}
