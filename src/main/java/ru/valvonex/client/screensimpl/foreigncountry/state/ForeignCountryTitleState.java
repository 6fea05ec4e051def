/*
 * Carries one title string, given at construction, for the foreign country screen.
 */
package ru.valvonex.client.screensimpl.foreigncountry.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class ForeignCountryTitleState extends ScreenState {

    @Value
    public String title;

    public ForeignCountryTitleState(String title) {
        this.title = title;
    }
}
