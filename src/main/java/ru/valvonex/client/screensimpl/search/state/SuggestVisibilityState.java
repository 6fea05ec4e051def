/*
 * Screen state holding one flag that says whether suggestions are shown, built only through
 * create().
 */
package ru.valvonex.client.screensimpl.search.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class SuggestVisibilityState extends ScreenState {

    @Value
    public boolean isVisible;

    private SuggestVisibilityState(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public static SuggestVisibilityState create(boolean isVisible) {
        return new SuggestVisibilityState(isVisible);
    }
}
