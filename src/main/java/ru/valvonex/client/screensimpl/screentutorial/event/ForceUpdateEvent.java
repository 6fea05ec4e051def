/*
 * Screen event with no payload; its type alone is the signal.
 */
package ru.valvonex.client.screensimpl.screentutorial.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class ForceUpdateEvent extends ScreenEvent {
    public ForceUpdateEvent() {
    }
}
