package ru.valvonex.models.screen.state;

/**
 * RefereeState as its object map (ru.valvonex.processor.RefereeStateObjectMap) reads and writes it.
 */
public class RefereeState extends ScreenState {
    public boolean isVisible;
    public String name;
}
