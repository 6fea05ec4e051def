/*
 * Screen event handing a CustomMediaRouteButton to listeners; the counterpart of
 * CastDeInitUiSdkButtonEvent, with the same single final field.
 */
package ru.valvonex.client.screensimpl.fadedcontent.event;

import ru.valvonex.client.appcore.CustomMediaRouteButton;
import ru.valvonex.client.arch.event.ScreenEvent;

public class CastInitUiSdkButtonEvent extends ScreenEvent {
    public final CustomMediaRouteButton castButton;

    public CastInitUiSdkButtonEvent(CustomMediaRouteButton castButton) {
        this.castButton = castButton;
    }
}
