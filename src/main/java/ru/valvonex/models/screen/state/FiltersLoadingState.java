package ru.valvonex.models.screen.state;

/**
 * FiltersLoadingState as its object map (ru.valvonex.processor.FiltersLoadingStateObjectMap) reads and writes it.
 */
public class FiltersLoadingState extends ScreenState {
    public boolean isLoading;
}
