/*
 * Relays each trailer mute toggle to the content screen as a TrailerMuteEvent and passes the new
 * mute flag unchanged.
 */
package ru.valvonex.client.screensimpl.content;

import ru.valvonex.client.screens.MuteListener;
import ru.valvonex.client.screensimpl.content.event.TrailerMuteEvent;

public final class ContentScreenMuteListener implements MuteListener {
    public final ContentScreen screen;

    @Override
    public final void onMuteChanged(boolean isMute) {
        screen.fireEvent(new TrailerMuteEvent(isMute));
    }

    public ContentScreenMuteListener(ContentScreen screen) {
        this.screen = screen;
    }
}
