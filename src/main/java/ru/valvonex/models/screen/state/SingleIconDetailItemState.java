/*
 * Wraps one drawable id; withIconsDetail builds one of these for each icon.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public final class SingleIconDetailItemState extends ScreenState {

    @Value
    public int drawableId;

    public SingleIconDetailItemState(final int drawableId) {
        this.drawableId = drawableId;
    }
}
