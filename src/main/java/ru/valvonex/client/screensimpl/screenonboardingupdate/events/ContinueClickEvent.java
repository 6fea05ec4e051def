/*
 * Screen event carrying an int from a continue click; the onboarding-update presenter fires a
 * SpeedState one above it.
 */
package ru.valvonex.client.screensimpl.screenonboardingupdate.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class ContinueClickEvent extends ScreenEvent {
    @Value
    public int state;

    public ContinueClickEvent(int state) {
        this.state = state;
    }
}
