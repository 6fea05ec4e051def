/*
 * Screen event carrying the list position of an other-bundle row; the row holder fires it when
 * that row's poster is clicked.
 */
package ru.valvonex.client.screensimpl.bundle.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class BundleScreenOtherBundleClickEvent extends ScreenEvent {

    @Value
    public int position;

    public BundleScreenOtherBundleClickEvent(int position) {
        this.position = position;
    }
}
