package ru.valvonex.models.screen.state;

/**
 * CollectionState as its object map (ru.valvonex.processor.CollectionStateObjectMap) reads and writes it.
 */
public class CollectionState extends ScreenState {
    public String about;
    public int backgroundColor;
    public String image;
    public boolean isLoading;
    public String title;
}
