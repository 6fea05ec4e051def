/*
 * Holds the problem-report description text as one screen-state value, stored exactly as passed.
 */
package ru.valvonex.client.screensimpl.reportproblem.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class DescriptionState extends ScreenState {

    @Value
    public CharSequence description;

    public DescriptionState(CharSequence description) {
        this.description = description;
    }
}
