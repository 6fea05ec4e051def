/*
 * Carries the trailer's muted state, true when muted.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class TrailerMuteEvent extends ScreenEvent {
    public boolean isMuted;

    public TrailerMuteEvent(boolean isMuted) {
        this.isMuted = isMuted;
    }
}
