/*
 * Screen event carrying the adapter position of a storage row whose check state changed.
 */
package ru.valvonex.client.screensimpl.targetstorageselection.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class StorageItemClickEvent extends ScreenEvent {

    @Value
    public int position;

    public StorageItemClickEvent(int position) {
        this.position = position;
    }
}
