package ru.valvonex.models.screen.state;

/**
 * ContentLoadingState as its object map (ru.valvonex.processor.ContentLoadingStateObjectMap) reads and writes it.
 */
public class ContentLoadingState extends ScreenState {
    public boolean isLoading;
}
