/*
 * Carries whether the first button is visible.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class FirstButtonVisibleEvent extends ScreenEvent {
    public boolean isVisible;

    public FirstButtonVisibleEvent(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
