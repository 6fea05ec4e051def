/*
 * Event carrying the layout position of the general landing page whose haveCertificate view was
 * clicked.
 */
package ru.valvonex.client.screensimpl.screenlanding.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class LandingActivateCertificateClickEvent extends ScreenEvent {
    @Value
    public int position;

    public LandingActivateCertificateClickEvent(int position) {
        super();
        this.position = position;
    }
}
