package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

/**
 * Whether a screen shows its loader, with an optional message under it.
 */
public class LoadingState extends ScreenState {
    @Value
    public boolean isLoading;
    @Value
    public String message;

    public LoadingState() {
    }

    public LoadingState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public LoadingState(boolean isLoading, String message) {
        this.isLoading = isLoading;
        this.message = message;
    }
}
