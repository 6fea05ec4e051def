/*
 * Quality list state that keeps the given array of quality item states by reference.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class QualityRecyclerState extends ScreenState {
    public QualityRecyclerState(QualityItemState[] qualityItemStates) {
        this.items = qualityItemStates;
    }

    @Value
    public QualityItemState[] items;
}
