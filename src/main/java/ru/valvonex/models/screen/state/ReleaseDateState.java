package ru.valvonex.models.screen.state;

/**
 * ReleaseDateState as its object map (ru.valvonex.processor.ReleaseDateStateObjectMap) reads and writes it.
 */
public class ReleaseDateState extends ScreenState {
    public String date;
    public boolean isVisible;
}
