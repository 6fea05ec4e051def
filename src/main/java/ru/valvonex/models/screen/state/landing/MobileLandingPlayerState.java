/*
 * Screen state for the mobile landing player, holding only an error flag.
 */
package ru.valvonex.models.screen.state.landing;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class MobileLandingPlayerState extends ScreenState {

    @Value
    public boolean hasError;

}
