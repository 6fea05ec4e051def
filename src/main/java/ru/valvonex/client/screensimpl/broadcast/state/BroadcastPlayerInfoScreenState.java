/*
 * Screen state for the broadcast player info screen, carrying one @Value-marked title string.
 */
package ru.valvonex.client.screensimpl.broadcast.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class BroadcastPlayerInfoScreenState extends ScreenState {
    public BroadcastPlayerInfoScreenState() {
    }

    @Value
    public String title;

}
