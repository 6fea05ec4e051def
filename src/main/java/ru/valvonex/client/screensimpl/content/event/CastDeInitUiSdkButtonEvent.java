/*
 * Event carrying the media route cast button to tear down; its init counterpart carries the same
 * button type.
 */
package ru.valvonex.client.screensimpl.content.event;

import androidx.mediarouter.app.MediaRouteButton;

import ru.valvonex.client.arch.event.ScreenEvent;

public class CastDeInitUiSdkButtonEvent extends ScreenEvent {
    public final MediaRouteButton castButton;

    public CastDeInitUiSdkButtonEvent(MediaRouteButton castButton) {
        this.castButton = castButton;
    }
}
