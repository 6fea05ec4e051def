/*
 * Purchase buttons for HD and SD quality; each button is visible only when its title is given.
 */
package ru.valvonex.client.screensimpl.bundle.states;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class PurchaseOptionsState extends ScreenState {
    @Value
    public String hdButtonTitle;
    @Value
    public String sdButtonTitle;
    @Value
    public boolean isHdButtonVisible = false;
    @Value
    public boolean isSdButtonVisible = false;

    @Value
    public boolean isUnBought;
    @Value
    public boolean isLoaded;

    private PurchaseOptionsState(String hdButtonTitle, String sdButtonTitle) {
        final boolean hdPresent = hdButtonTitle != null;
        final boolean sdPresent = sdButtonTitle != null;

        if (hdPresent) {
            this.hdButtonTitle = hdButtonTitle;
            isHdButtonVisible = true;
        }
        if (sdPresent) {
            this.sdButtonTitle = sdButtonTitle;
            isSdButtonVisible = true;
        }
        // isUnBought is true when at least one title exists, so with both titles null both buttons
        // stay hidden and nothing is offered. isLoaded is set on every instance that create
        // returns.
        isUnBought = hdPresent || sdPresent;
        isLoaded = true;
    }

    public static PurchaseOptionsState create(String hdButtonTitle, String sdButtonTitle) {
        return new PurchaseOptionsState(hdButtonTitle, sdButtonTitle);
    }
}
