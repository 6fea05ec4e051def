package ru.valvonex.models.screen.state;

/**
 * RateAppState as its object map (ru.valvonex.processor.RateAppStateObjectMap) reads and writes it.
 */
public class RateAppState extends ScreenState {
    public int rate;
}
