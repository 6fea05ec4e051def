/*
 * Holds an array of tile items, stored by reference, which the no-arg form leaves null.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class TileListState extends ScreenState {
    public TileListState() {
    }

    public TileListState(TileItemState[] items) {
        this.items = items;
    }

    @Value
    public TileItemState[] items;
}
