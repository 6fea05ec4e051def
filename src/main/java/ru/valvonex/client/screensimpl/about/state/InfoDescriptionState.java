/*
 * Wraps a description as screen state, keeping it as a CharSequence rather than converting it to a
 * String.
 */
package ru.valvonex.client.screensimpl.about.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class InfoDescriptionState extends ScreenState {
    @Value
    public CharSequence infoDescription;

    public InfoDescriptionState(CharSequence description) {
        infoDescription = description;
    }
}
