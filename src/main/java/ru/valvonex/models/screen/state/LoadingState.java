package ru.valvonex.models.screen.state;

/**
 * LoadingState as its object map (ru.valvonex.processor.LoadingStateObjectMap) reads and writes it.
 */
public class LoadingState extends ScreenState {
    public boolean isLoading;
    public String message;
}
