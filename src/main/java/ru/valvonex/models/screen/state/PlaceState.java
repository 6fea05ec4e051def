package ru.valvonex.models.screen.state;

/**
 * PlaceState as its object map (ru.valvonex.processor.PlaceStateObjectMap) reads and writes it.
 */
public class PlaceState extends ScreenState {
    public boolean isVisible;
    public String name;
}
