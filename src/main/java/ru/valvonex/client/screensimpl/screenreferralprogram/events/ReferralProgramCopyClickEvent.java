/*
 * Screen event for a copy click that carries one optional title; the no-argument constructor
 * leaves title null.
 */
package ru.valvonex.client.screensimpl.screenreferralprogram.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class ReferralProgramCopyClickEvent extends ScreenEvent {

    @Value
    public String title;

    public ReferralProgramCopyClickEvent() {
    }

    public ReferralProgramCopyClickEvent(String title) {
        this.title = title;
    }
}
