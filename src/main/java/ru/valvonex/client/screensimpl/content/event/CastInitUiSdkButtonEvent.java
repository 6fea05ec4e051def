/*
 * Event carrying the media route cast button whose cast UI is to be set up; the reference is
 * final.
 */
package ru.valvonex.client.screensimpl.content.event;

import androidx.mediarouter.app.MediaRouteButton;

import ru.valvonex.client.arch.event.ScreenEvent;

public class CastInitUiSdkButtonEvent extends ScreenEvent {
    public final MediaRouteButton castButton;

    public CastInitUiSdkButtonEvent(MediaRouteButton castButton) {
        this.castButton = castButton;
    }
}
