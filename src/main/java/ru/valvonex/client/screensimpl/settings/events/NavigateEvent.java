/*
 * Screen event that carries which settings sub-screen to open, either target storage selection or
 * notification settings.
 */
package ru.valvonex.client.screensimpl.settings.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class NavigateEvent extends ScreenEvent {
    @Value
    public Screens screen;

    public enum Screens {
        TARGET_STORAGE_SELECTION,
        NOTIFICATIONS_SETTINGS
    }

    public NavigateEvent(Screens screen) {
        super();
        this.screen = screen;
    }
}
