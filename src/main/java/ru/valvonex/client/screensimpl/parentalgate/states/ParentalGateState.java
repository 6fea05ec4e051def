/*
 * Holds the parental gate screen's values in three public @Value fields. The empty constructor
 * leaves both strings null and isError false, while the other constructor sets all three fields.
 */
package ru.valvonex.client.screensimpl.parentalgate.states;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class ParentalGateState extends ScreenState {

    @Value
    public String digitsText;

    @Value
    public boolean isError;

    @Value
    public String typedText;

    public ParentalGateState() {
    }

    public ParentalGateState(String digitsText, boolean isError, String typedText) {
        this.digitsText = digitsText;
        this.isError = isError;
        this.typedText = typedText;
    }
}
