/*
 * Event with two separate flags for the login button's visibility; both can be false at once,
 * which covers a partly visible button.
 */
package ru.valvonex.client.screensimpl.profile.events;

import ru.valvonex.client.screens.event.ScreenEvent;

public class LoginButtonVisibleEvent extends ScreenEvent {
    public boolean isCompletelyVisible;
    public boolean isCompletelyInvisible;

    public LoginButtonVisibleEvent(final boolean isCompletelyVisible,
                                   final boolean isCompletelyInvisible) {
        this.isCompletelyVisible = isCompletelyVisible;
        this.isCompletelyInvisible = isCompletelyInvisible;
    }
}
