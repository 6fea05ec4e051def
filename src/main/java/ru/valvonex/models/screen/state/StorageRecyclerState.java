/*
 * Wraps the array of storage rows as one screen state; the array reference is stored as given.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class StorageRecyclerState extends ScreenState {
    @Value public StorageItemState[] items;

    public StorageRecyclerState() {
    }

    public StorageRecyclerState(StorageItemState[] items) {
        this.items = items;
    }
}
