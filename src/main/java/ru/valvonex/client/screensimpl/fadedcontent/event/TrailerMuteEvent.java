/*
 * Screen event carrying the trailer's mute state, fixed at construction: true when muted.
 */
package ru.valvonex.client.screensimpl.fadedcontent.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public class TrailerMuteEvent extends ScreenEvent {
    public final boolean isMuted;

    public TrailerMuteEvent(boolean isMuted) {
        this.isMuted = isMuted;
    }
}
