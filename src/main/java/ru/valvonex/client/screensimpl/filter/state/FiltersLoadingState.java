/*
 * Carries a single flag that tells whether the filters are loading.
 */
package ru.valvonex.client.screensimpl.filter.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class FiltersLoadingState extends ScreenState {

    @Value
    public boolean isLoading;

    public FiltersLoadingState(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
